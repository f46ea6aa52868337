/*
 * Lists the two savings channels, each tied to the exact string that SavingsHistory.getSavingType
 * matches with case-sensitive equals.
 */
package com.dorleza.azhelps.model;

public enum SavingsType {
    MAIL_ORDER("Mail-Order"),
    RETAIL_PHARMACY("Retail Pharmacy");

    String stringRepresentation;

    SavingsType(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }
}
