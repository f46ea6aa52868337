/*
 * An RxJava Func1 that maps each emitted MiddlewareUser through the static
 * UserService.buildPharmacyPreferenceUpdate, paired with the PharmacyPreference captured at
 * construction.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import rx.functions.Func1;

final class UpdateServerPharmacyFunc implements Func1 {
    private final PharmacyPreference preference;

    private UpdateServerPharmacyFunc(PharmacyPreference pharmacyPreference) {
        this.preference = pharmacyPreference;
    }

    public static Func1 lambdaFactory$(PharmacyPreference preference) {
        return new UpdateServerPharmacyFunc(preference);
    }

    @Override
    public Object call(final Object middlewareUser) {
        // The preference goes first and the emitted user second; a non-MiddlewareUser element
        // fails the cast.
        return UserService.buildPharmacyPreferenceUpdate(this.preference, (MiddlewareUser) middlewareUser);
    }
}
