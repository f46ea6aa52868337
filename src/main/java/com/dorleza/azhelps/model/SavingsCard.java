/*
 * Savings card record kept in Realm and filled by Gson from JSON. Four fields carry
 * @SerializedName, so their JSON keys are "Bin", "group_number", "member_id" and "Pcn". The others
 * use their field names as keys unless the Gson setup applies a naming policy. Public accessors
 * pass through the realmGet$/realmSet$ pair of SavingsCardRealmProxyInterface.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SavingsCardRealmProxyInterface;

import java.util.Date;

public class SavingsCard extends RealmObject implements SavingsCardRealmProxyInterface {

    /**
     * Gson matches keys case-sensitively, so the capitalised "Bin" and "Pcn" spellings must match
     * the incoming JSON exactly.
     */
    @SerializedName("Bin")
    private String bin;

    @SerializedName("group_number")
    private String groupNumber;
    /**
     * A primitive, so a fresh card or a missing JSON key leaves it false, while the object fields
     * stay null instead.
     */
    private boolean hasSavingsHistory;
    /**
     * No annotation here: these dates arrive under their field names, and how they are parsed
     * depends on the Gson date configuration.
     */
    private Date lastDateUpdated;
    /**
     * Amounts are kept as text; nothing here parses or formats them as numbers or currency.
     */
    private String lastTransactionAmount;
    private Date lastTransactionDate;

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("Pcn")
    private String pcn;
    private String totalSavingsAmount;

    public String getBin() {
        return realmGet$bin();
    }

    public String getGroupNumber() {
        return realmGet$groupNumber();
    }

    public Date getLastDateUpdated() {
        return realmGet$lastDateUpdated();
    }

    public String getLastTransactionAmount() {
        return realmGet$lastTransactionAmount();
    }

    public Date getLastTransactionDate() {
        return realmGet$lastTransactionDate();
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public String getPcn() {
        return realmGet$pcn();
    }

    public String getTotalSavingsAmount() {
        return realmGet$totalSavingsAmount();
    }

    public boolean isHasSavingsHistory() {
        return realmGet$hasSavingsHistory();
    }

    public void setBin(String bin) {
        realmSet$bin(bin);
    }

    public void setGroupNumber(String groupNumber) {
        realmSet$groupNumber(groupNumber);
    }

    public void setHasSavingsHistory(boolean hasSavingsHistory) {
        realmSet$hasSavingsHistory(hasSavingsHistory);
    }

    public void setLastDateUpdated(Date lastDateUpdated) {
        realmSet$lastDateUpdated(lastDateUpdated);
    }

    public void setLastTransactionAmount(String lastTransactionAmount) {
        realmSet$lastTransactionAmount(lastTransactionAmount);
    }

    public void setLastTransactionDate(Date lastTransactionDate) {
        realmSet$lastTransactionDate(lastTransactionDate);
    }

    public void setMemberId(String memberId) {
        realmSet$memberId(memberId);
    }

    public void setPcn(String pcn) {
        realmSet$pcn(pcn);
    }

    public void setTotalSavingsAmount(String totalSavingsAmount) {
        realmSet$totalSavingsAmount(totalSavingsAmount);
    }

    /**
     * Every public getter and setter above delegates to these interface accessors. On an unmanaged
     * card they just read or write the backing fields.
     */
    @Override
    public String realmGet$bin() {
        return bin;
    }

    @Override
    public String realmGet$groupNumber() {
        return groupNumber;
    }

    @Override
    public boolean realmGet$hasSavingsHistory() {
        return hasSavingsHistory;
    }

    @Override
    public Date realmGet$lastDateUpdated() {
        return lastDateUpdated;
    }

    @Override
    public String realmGet$lastTransactionAmount() {
        return lastTransactionAmount;
    }

    @Override
    public Date realmGet$lastTransactionDate() {
        return lastTransactionDate;
    }

    @Override
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public String realmGet$pcn() {
        return pcn;
    }

    @Override
    public String realmGet$totalSavingsAmount() {
        return totalSavingsAmount;
    }

    @Override
    public void realmSet$bin(String value) {
        this.bin = value;
    }

    @Override
    public void realmSet$groupNumber(String value) {
        this.groupNumber = value;
    }

    @Override
    public void realmSet$hasSavingsHistory(boolean value) {
        this.hasSavingsHistory = value;
    }

    @Override
    public void realmSet$lastDateUpdated(Date value) {
        this.lastDateUpdated = value;
    }

    @Override
    public void realmSet$lastTransactionAmount(String value) {
        this.lastTransactionAmount = value;
    }

    @Override
    public void realmSet$lastTransactionDate(Date value) {
        this.lastTransactionDate = value;
    }

    @Override
    public void realmSet$memberId(String value) {
        this.memberId = value;
    }

    @Override
    public void realmSet$pcn(String value) {
        this.pcn = value;
    }

    @Override
    public void realmSet$totalSavingsAmount(String value) {
        this.totalSavingsAmount = value;
    }
}
