/*
 * Pharmacy preference values, each paired with a fixed string form.
 */
package com.dorleza.azhelps.model;

public enum PharmacyPreference {
    RETAIL_PHARMACY ("Retail"),
    MAIL_ORDER_PHARMACY ("Mail-Order"),
    BOTH_RETAIL_MAIL_ORDER_PHARMACY ("both-Retail-Mail-Order");

    private final String stringRepresentation;

    PharmacyPreference(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }

    /**
     * True for both MAIL_ORDER_PHARMACY and BOTH_RETAIL_MAIL_ORDER_PHARMACY. isRetail, however, is
     * true only for RETAIL_PHARMACY, so the combined value is not retail.
     */
    public boolean isMailOrder() {
        return this != RETAIL_PHARMACY;
    }

    public  boolean isRetail() {
        return this == RETAIL_PHARMACY;
    }
}
