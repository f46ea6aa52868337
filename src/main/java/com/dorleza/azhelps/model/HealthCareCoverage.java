/*
 * Lists insurance coverage categories, each paired with a lowercase hyphenated string form.
 */
package com.dorleza.azhelps.model;

public enum HealthCareCoverage {
    COMMERCIAL("commercial"),
    MEDICARE_MEDICAID("medicare-medicaid"),
    NOT_INSURED("not-insured"),
    INVALID("invalid");

    private String stringRepresentation;

    HealthCareCoverage(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }

    /**
     * Every value except MEDICARE_MEDICAID returns true, including NOT_INSURED and INVALID.
     */
    public boolean isEligibleForSavingsCard() {
        return this != MEDICARE_MEDICAID;
    }
}
