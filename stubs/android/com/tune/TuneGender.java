package com.tune;

/**
 * Stand-in for the Tune SDK's gender constants.
 */
public enum TuneGender {
    MALE,
    FEMALE
}
