/*
 * Parcelable Gson model for a chosen medication (name, code and optional indication), built from
 * stored prescriptions for sending to the middleware. Parcel reading and writing use the same
 * fixed field order. Equality depends only on the code.
 */
package com.dorleza.azhelps.model.middleware;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MiddlewareMedicationSelection implements Parcelable {
    public static final Creator<MiddlewareMedicationSelection> CREATOR = new Creator<MiddlewareMedicationSelection>() {
        @Override
        public MiddlewareMedicationSelection createFromParcel(final Parcel parcelIn) {
            return new MiddlewareMedicationSelection(parcelIn);
        }

        @Override
        public MiddlewareMedicationSelection[] newArray(final int size) {
            return new MiddlewareMedicationSelection[size];
        }
    };

    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "indication")
    private String indication;

    public MiddlewareMedicationSelection() {
    }

    protected MiddlewareMedicationSelection(final Parcel parcelIn) {
        // Fields are read in the same order writeToParcel writes them: name, code, indication;
        // changing one order without the other would mix up the fields.
        name = parcelIn.readString();
        code = parcelIn.readString();
        indication = parcelIn.readString();
    }

    public static final MiddlewareMedicationSelection createFrom(Prescription entry) {
        // A null medication makes the following calls throw NullPointerException.
        Medication medication = entry.getAzMedication();

        MiddlewareMedicationSelection selection = new MiddlewareMedicationSelection();

        selection.setName(medication.getBrandName());
        selection.setCode(medication.getEpsilonCode());
        // The indication is sent only when the prescription has one and the medication lists more
        // than one; for a medication with a single indication the field stays null.
        if (entry.getIndication() != null && medication.getIndications().size() > 1) {
            selection.setIndication(entry.getIndication());
        }

        return selection;
    }

    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    public static final List<MiddlewareMedicationSelection> createFrom(List<Prescription> list){
        List<MiddlewareMedicationSelection> selectionList = new ArrayList<>();
        for (Prescription entry : list) {
            selectionList.add(MiddlewareMedicationSelection.createFrom(entry));
        }
        return selectionList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndication() {
        return this.indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are declared.
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(indication);
    }
    @Override
    public boolean equals(Object obj){
        if(obj instanceof MiddlewareMedicationSelection){
            String otherCode = ((MiddlewareMedicationSelection) obj).getCode();
            // Two selections are equal when their codes are equal, and two null codes also count
            // as equal.
            return otherCode == null ? this.code == null : otherCode.equals(this.code);
        }
        // Any object that is not a selection, including null, cannot be this instance, so this
        // always returns false.
        return super.equals(obj);

    }
}
