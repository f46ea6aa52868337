/*
 * Holds savings card details from the user-creation reply as plain strings, each null when its
 * JSON key is missing.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

public class UserCreationSavingsCard {
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("Bin")
    private String bin;
    @SerializedName("Pcn")
    private String pcn;
    @SerializedName("GroupNum")
    private String groupNum;
    /**
     * Kept as text rather than a boolean, so callers must interpret its value themselves.
     */
    @SerializedName("AutoApply")
    private String autoApply;

    public String getAutoApply() {
        return autoApply;
    }

    public String getBin() {
        return bin;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPcn() {
        return pcn;
    }

    public void setAutoApply(String autoApply) {
        this.autoApply = autoApply;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPcn(String pcn) {
        this.pcn = pcn;
    }
}
