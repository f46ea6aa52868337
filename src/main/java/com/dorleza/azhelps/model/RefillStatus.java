/*
 * Pairs a refill outcome enum with a remaining-refills count kept as a string; both are fixed at
 * construction.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

public class RefillStatus {

    private final Status refillStatus;
    private final String refillsRemaining;

    public RefillStatus(Status refillStatus, String refillsRemaining) {
        this.refillStatus = refillStatus;
        this.refillsRemaining = refillsRemaining;
    }

    public Status getRefillStatus() {
        return refillStatus;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    @Override
    public String toString() {
        return "RefillStatus{" +
                "refillStatus=" + refillStatus +
                ", refillsRemaining='" + refillsRemaining + '\'' +
                '}';
    }

    public enum Status {
        @SerializedName("0")
        FAILED(0),
        @SerializedName("1")
        SUCCESS(1),
        @SerializedName("2")
        PENDING(2);

        public final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Inverse of value for 1 and 2; 0 and any other int, negative or out of range, fall back
         * to FAILED.
         */
        public static Status fromInt(int value) {
            switch (value) {
                case 1:
                    return SUCCESS;
                case 2:
                    return PENDING;
                case 0:
                default:
                    return FAILED;
            }
        }
    }
}
