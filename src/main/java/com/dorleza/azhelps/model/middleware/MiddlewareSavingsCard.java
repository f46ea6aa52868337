/*
 * Parcelable Gson model of savings-card details, keyed by capitalized JSON names and built from
 * the app's SavingsCard. Parcel reading and writing share one field order, and createFrom always
 * marks auto-apply on.
 */
package com.dorleza.azhelps.model.middleware;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorleza.azhelps.model.SavingsCard;
import com.google.gson.annotations.SerializedName;

public class MiddlewareSavingsCard implements Parcelable {
    public static final Creator<MiddlewareSavingsCard> CREATOR = new Creator<MiddlewareSavingsCard>() {
        @Override
        public MiddlewareSavingsCard createFromParcel(final Parcel parcelIn) {
            return new MiddlewareSavingsCard(parcelIn);
        }

        @Override
        public MiddlewareSavingsCard[] newArray(final int size) {
            return new MiddlewareSavingsCard[size];
        }
    };

    @SerializedName(value = "MemberId")
    private String memberId;
    @SerializedName(value = "Bin")
    private String bin;
    @SerializedName(value = "GroupNum")
    private String groupNumber;
    @SerializedName(value = "Pcn")
    private String pcn;
    @SerializedName(value = "AutoApply")
    private String autoApply;

    public MiddlewareSavingsCard() {
    }

    protected MiddlewareSavingsCard(final Parcel parcelIn) {
        // Read order must match writeToParcel: memberId, bin, groupNumber, pcn, autoApply.
        memberId = parcelIn.readString();
        bin = parcelIn.readString();
        groupNumber = parcelIn.readString();
        pcn = parcelIn.readString();
        autoApply = parcelIn.readString();
    }

    public static final MiddlewareSavingsCard createFrom(SavingsCard card) {
        // A null card throws NullPointerException at the first getter call.
        MiddlewareSavingsCard middlewareCard = new MiddlewareSavingsCard();
        middlewareCard.setMemberId(card.getMemberId());
        middlewareCard.setGroupNumber(card.getGroupNumber());
        // Auto-apply is always set to the string "true", whatever the source card holds.
        middlewareCard.setAutoApply("true");
        middlewareCard.setBin(card.getBin());
        middlewareCard.setPcn(card.getPcn());
        return middlewareCard;
    }

    public String getAutoApply() {
        return autoApply;
    }

    public String getBin() {
        return bin;
    }

    public String getGroupNumber() {
        return groupNumber;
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

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPcn(String pcn) {
        this.pcn = pcn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are declared.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Keep this order identical to the parcel constructor, or fields will be read into the
        // wrong slots.
        dest.writeString(memberId);
        dest.writeString(bin);
        dest.writeString(groupNumber);
        dest.writeString(pcn);
        dest.writeString(autoApply);
    }
}
