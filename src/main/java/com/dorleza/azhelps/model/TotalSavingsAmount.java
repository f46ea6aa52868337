/*
 * Gson-mapped summary of a member's savings: the total amount and the last transaction's amount
 * and date, all kept as the strings received, plus a flag for whether a savings history exists.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

public class TotalSavingsAmount {
    @SerializedName("amount")
    private String amount;

    @SerializedName("last_transaction_amount")
    private String lastTransactionAmount;

    @SerializedName("last_transaction_date")
    private String lastTransactionDate;

    /**
     * The JSON key id fills memberId. The field name can differ from the key because the
     * annotation sets the key.
     */
    @SerializedName("id")
    private String memberId;

    /**
     * A boolean under the key savingsHistory, not a list, sets hasSavingHistory. It stays false
     * when the key is missing.
     */
    @SerializedName("savingsHistory")
    private boolean hasSavingHistory;

    public String getAmount() {
        return amount;
    }

    public String getLastTransactionAmount() {
        return lastTransactionAmount;
    }

    public String getLastTransactionDate() {
        return lastTransactionDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public boolean isHasSavingHistory() {
        return hasSavingHistory;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHasSavingHistory(boolean hasSavingHistory) {
        this.hasSavingHistory = hasSavingHistory;
    }

    public void setLastTransactionAmount(String lastTransactionAmount) {
        this.lastTransactionAmount = lastTransactionAmount;
    }

    public void setLastTransactionDate(String lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
