/*
 * Sign-up paths, each with a fixed step count: Facebook has 5 steps and email has 4.
 */
package com.dorleza.azhelps.model.registration;

public enum RegistrationType {
    FACEBOOK(5),
    EMAIL(4);

    private int numberOfSteps;

    RegistrationType(int numberOfSteps) {
        this.numberOfSteps = numberOfSteps;
    }

    public int getNumberOfSteps() {
        return numberOfSteps;
    }
}
