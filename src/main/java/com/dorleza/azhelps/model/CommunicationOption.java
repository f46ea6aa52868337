/*
 * Pairs a medication epsilon code with a checked flag, built from prescriptions and a list of
 * chosen preference descriptions, and passed between Android components as a Parcelable. Equality
 * and hashing use only the code, so two options for the same medication compare equal whatever
 * their checked state.
 */
package com.dorleza.azhelps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunicationOption implements Parcelable {
    @SerializedName("key")
    private String medicationEpsilonCode;

    @SerializedName("isChecked")
    private boolean isChecked;

    public CommunicationOption() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, a string then a byte; changing
     * one order without the other mixes up the values.
     */
    protected CommunicationOption(Parcel in) {
        medicationEpsilonCode = in.readString();
        isChecked = in.readByte() != 0;
    }

    public String getMedicationEpsilonCode() {
        return medicationEpsilonCode;
    }

    public void setMedicationEpsilonCode(String medicationEpsilonCode) {
        this.medicationEpsilonCode = medicationEpsilonCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Emits one option per communication preference of each prescription's medication, all
     * carrying that medication's code. For example, a medication with preferences described
     * "Email" and "SMS", and a chosen list holding only "Email", yields two options with the same
     * code, the first checked and the second not. Because equals uses the code alone, those two
     * count as equal in a set or in contains.
     */
    public static List<CommunicationOption> createFrom(List<Prescription> prescriptions, List<String> communicationPreferences) {
        List<CommunicationOption> communicationOptions = new ArrayList<>();
        for (Prescription prescription : prescriptions) {
            Medication azMedication = prescription.getAzMedication();
            for (CommunicationPreference preference : azMedication.getCommunicationPreferences()) {
                // Matching is exact List.contains on the description string.
                boolean contains = communicationPreferences.contains(preference.getDescription());
                communicationOptions.add(CommunicationOption.from(azMedication.getEpsilonCode(), contains));
            }
        }
        return communicationOptions;
    }

    /**
     * Factory that sets both fields on a new instance through the public setters.
     */
    public static CommunicationOption from(String epsilonCode, boolean isChecked) {
        CommunicationOption communicationOption = new CommunicationOption();
        communicationOption.setMedicationEpsilonCode(epsilonCode);
        communicationOption.setIsChecked(isChecked);
        return communicationOption;
    }


    public static final Parcelable.Creator<CommunicationOption> CREATOR = new Parcelable.Creator<CommunicationOption>() {
        @Override
        public CommunicationOption createFromParcel(Parcel in) {
            return new CommunicationOption(in);
        }

        @Override
        public CommunicationOption[] newArray(int size) {
            return new CommunicationOption[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicationEpsilonCode);
        // Parcel has no boolean writer here, so the flag travels as byte 1 or 0.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int hashCode() {
        // Hashes only the code, consistent with equals; a null code makes this throw.
        return getMedicationEpsilonCode().hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CommunicationOption) {
            return ((CommunicationOption)object).getMedicationEpsilonCode().equals(getMedicationEpsilonCode());
        }

        // For any other type, Object.equals compares identity and so returns false.
        return super.equals(object);
    }
}
