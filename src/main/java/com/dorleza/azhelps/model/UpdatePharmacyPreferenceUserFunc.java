/*
 * An RxJava Func1 that maps each emitted User through applyPharmacyPreference on the captured
 * UserService, together with the PharmacyPreference fixed at construction.
 */
package com.dorleza.azhelps.model;

import rx.functions.Func1;

final class UpdatePharmacyPreferenceUserFunc implements Func1 {
    private final UserService service;
    /**
     * Held by reference; every element mapped by this instance is paired with this same
     * preference.
     */
    private final PharmacyPreference preference;

    private UpdatePharmacyPreferenceUserFunc(UserService userService, PharmacyPreference pharmacyPreference) {
        this.service = userService;
        this.preference = pharmacyPreference;
    }

    public static Func1 lambdaFactory$(UserService service, PharmacyPreference preference) {
        return new UpdatePharmacyPreferenceUserFunc(service, preference);
    }

    @Override
    public Object call(final Object user) {
        return this.service.applyPharmacyPreference(this.preference, (User) user);
    }
}
