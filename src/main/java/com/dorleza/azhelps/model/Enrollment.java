/*
 * Request body pairing one or more medication selections with an opt-in flag; Gson serializes the
 * list under its field name and the flag as opt_in.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareMedicationSelection;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Enrollment {
    /**
     * Filled only by the constructors; getMedications hands out this same list, so changes through
     * it alter the enrollment.
     */
    private final List<MiddlewareMedicationSelection> medications = new ArrayList<>();
    @SerializedName("opt_in")
    private final boolean optIn;

    public Enrollment(MiddlewareMedicationSelection selection, boolean optIn) {
        medications.add(selection);
        this.optIn = optIn;
    }

    /**
     * Copies the given selections into the enrollment's own list, so later changes to the caller's
     * list do not affect it; a null list throws.
     */
    public Enrollment(List<MiddlewareMedicationSelection> selections, boolean optin) {
        medications.addAll(selections);
        this.optIn = optin;
    }

    public List<MiddlewareMedicationSelection> getMedications() {
        return medications;
    }

    public boolean isOptIn() {
        return optIn;
    }
}
