/*
 * Models one savings transaction that Gson fills from the JSON keys amount, date, reason, status
 * and type. The status value maps onto the Status enum, which carries the display resources for
 * each state. The static getDate parses the slash-formatted date string through DateUtils and
 * falls back to the current time on a parse error. compareTo relies on getDate to order entries
 * newest first. getSavingType maps the raw type string onto a SavingsType by matching its string
 * representation.
 */
package com.dorleza.azhelps.model;

import android.util.Log;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class SavingsHistory implements Comparable<SavingsHistory> {

    /**
     * Each constant bundles a background color, a label string, an icon drawable and a color for
     * the amount. Only REJECTED has an icon; the others pass 0. A JSON status of empty string maps
     * to INVALID.
     */
    public enum Status {
        @SerializedName("Pending")
        PENDING(R.color.pending, R.string.pending, 0, R.color.savings_value_pending_color),
        @SerializedName("Rejected")
        REJECTED(R.color.rejected, R.string.rejected, R.drawable.ic_info, R.color.savings_value_pending_color),
        @SerializedName("Approved")
        APPROVED(R.color.approved, R.string.approved, 0, R.color.savings_value_approved_color),
        @SerializedName("")
        INVALID(android.R.color.transparent, R.string.blank, 0, android.R.color.transparent);

        private final int colorId;
        private final int messageId;
        private final int imageId;
        private final int valueColorId;

        Status(int colorId, int messageId, int imageId, int valueColorId) {
            this.colorId = colorId;
            this.messageId = messageId;
            this.imageId = imageId;
            this.valueColorId = valueColorId;
        }

        public int getColorId() {
            return colorId;
        }

        public int getMessageId() {
            return messageId;
        }

        public int getImageId() {
            return imageId;
        }

        public int getValueColorId() {
            return valueColorId;
        }
    }

    private static final String TAG = SavingsHistory.class.getSimpleName();

    @SerializedName("amount")
    private String amount;

    @SerializedName("date")
    private String date;

    @SerializedName("reason")
    private String reason;

    @SerializedName("status")
    private Status status;

    @SerializedName("type")
    private String type;

    /**
     * Parses again on every call, so sorting re-parses each entry many times. A malformed date is
     * logged and replaced by the current time, which makes that entry sort as the newest.
     */
    public static Date getDate(SavingsHistory savingsHistory) {
        Date savingsDate;
        try {
            savingsDate = DateUtils.parseSlashDate(savingsHistory.getDate());
        } catch (ParseException e) {
            Log.w(TAG, String.format("Savings History Date is incorrectly formatted: %s", savingsHistory.getDate()), e);
            savingsDate = new Date();
        }
        return savingsDate;
    }

    /**
     * Scans the SavingsType constants in order and returns null when no representation equals the
     * type, including when type is null.
     */
    public static SavingsType getSavingType(SavingsHistory savingsHistory) {
        String type = savingsHistory.getType();
        for (SavingsType value : SavingsType.values()) {
            if (value.getStringRepresentation().equals(type)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public int compareTo(SavingsHistory another) {
        Date thisDate = getDate(this);

        // The arguments are reversed relative to natural order, so sorting gives descending dates:
        // a later entry compares as smaller and comes first.
        return getDate(another).compareTo(thisDate);
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }

    public Status getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
