/*
 * Dagger factory as a single-instance enum; get builds a new FacebookParser on every call.
 */
package com.dorleza.azhelps.model.registration;

import dagger.internal.Factory;

public enum  FacebookParser_Factory implements Factory<FacebookParser> {
    INSTANCE;

    public static Factory<FacebookParser> create() {
        return INSTANCE;
    }

    @Override
    public FacebookParser get() {
        return new FacebookParser();
    }
}
