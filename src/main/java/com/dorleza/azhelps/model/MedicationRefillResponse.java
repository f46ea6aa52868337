/*
 * Pharmacy refill details held as plain strings and an int, with helpers that format the pharmacy
 * address and turn the compact date strings into Date objects. Both date helpers log a warning and
 * fall back to the current time when parsing fails, so they return a usable Date even for a badly
 * formatted string.
 */
package com.dorleza.azhelps.model;

import android.util.Log;

import com.dorleza.azhelps.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class MedicationRefillResponse {

    /**
     * Log tag built from the class's simple name, used by both date helpers.
     */
    private static final String TAG = MedicationRefillResponse.class.getSimpleName();

    private String medication;
    private String pharmAddress1;
    private String pharmAddress2;
    private String pharmCity;
    private String pharmState;
    private String pharmZip;
    private String pharmacyName;
    private String pharmacyPhone;
    private String refillDue;
    private String refillElligible;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int refillsRemaining;

    /**
     * Two-line form: address lines, then a newline, then "city, state zip". For example, A1, no
     * A2, C, S and Z give "A1 \nC, S Z". A null pharmAddress2 is skipped, but an empty one still
     * adds a space, and any other null part appears as the text "null".
     */
    public String getFormattedAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPharmAddress1()).append(" ");
        if (getPharmAddress2() != null) {
            sb.append(getPharmAddress2()).append(" ");
        }
        sb.append("\n");
        sb.append(getPharmCity()).append(", ");
        sb.append(getPharmState()).append(" ");
        sb.append(getPharmZip());

        return sb.toString();
    }

    /**
     * Same parts as getFormattedAddress on one line, for example "A1 C, S Z".
     */
    public String getFullAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPharmAddress1()).append(" ");
        if (getPharmAddress2() != null) {
            sb.append(getPharmAddress2()).append(" ");
        }
        sb.append(getPharmCity()).append(", ");
        sb.append(getPharmState()).append(" ");
        sb.append(getPharmZip());

        return sb.toString();
    }

    public String getMedication() {
        return medication;
    }

    public String getPharmAddress1() {
        return pharmAddress1;
    }

    public String getPharmAddress2() {
        return pharmAddress2;
    }

    public String getPharmCity() {
        return pharmCity;
    }

    public String getPharmState() {
        return pharmState;
    }

    public String getPharmZip() {
        return pharmZip;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public String getPharmacyPhone() {
        return pharmacyPhone;
    }

    public String getRefillDue() {
        return refillDue;
    }

    public String getRefillElligible() {
        return refillElligible;
    }

    /**
     * Parses refillElligible with DateUtils.parseCompactDate. On a ParseException it logs the bad
     * value and returns the current time, so a malformed date reads as due now.
     */
    public Date getRefillElligibleDate() {
        Date refillsElligibleDate;
        try {
            refillsElligibleDate = DateUtils.parseCompactDate(refillElligible);
        } catch (ParseException exception) {
            Log.w(TAG, String.format("Refill Elligible Date is incorrectly formatted: %s", refillElligible), exception);
            refillsElligibleDate = new Date();
        }
        return refillsElligibleDate;
    }

    /**
     * Same parse-or-now fallback as getRefillElligibleDate, applied to refillDue.
     */
    public Date getRefillsDueDate() {
        Date refillsDueDate;
        try {
            refillsDueDate = DateUtils.parseCompactDate(refillDue);
        } catch (ParseException exception) {
            Log.w(TAG, String.format("Refills Due Date is incorrectly formatted: %s", refillDue), exception);
            refillsDueDate = new Date();
        }
        return refillsDueDate;
    }

    public int getRefillsRemaining() {
        return refillsRemaining;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public void setPharmAddress1(String pharmAddress1) {
        this.pharmAddress1 = pharmAddress1;
    }

    public void setPharmAddress2(String pharmAddress2) {
        this.pharmAddress2 = pharmAddress2;
    }

    public void setPharmCity(String pharmCity) {
        this.pharmCity = pharmCity;
    }

    public void setPharmState(String pharmState) {
        this.pharmState = pharmState;
    }

    public void setPharmZip(String pharmZip) {
        this.pharmZip = pharmZip;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public void setPharmacyPhone(String pharmacyPhone) {
        this.pharmacyPhone = pharmacyPhone;
    }

    public void setRefillDue(String refillDue) {
        this.refillDue = refillDue;
    }

    public void setRefillElligible(String refillElligible) {
        this.refillElligible = refillElligible;
    }

    public void setRefillsRemaining(int refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }
}
