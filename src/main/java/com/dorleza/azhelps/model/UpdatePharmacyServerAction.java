/*
 * An RxJava Action1 that, for each emitted UserCreationResponse, calls the static
 * UserService.notifyPharmacyPreferenceChanged with the PharmacyPreference captured at
 * construction. It holds no UserService instance.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class UpdatePharmacyServerAction implements Action1 {
    private final PharmacyPreference preference;

    private UpdatePharmacyServerAction(PharmacyPreference pharmacyPreference) {
        this.preference = pharmacyPreference;
    }

    public static Action1 lambdaFactory$(PharmacyPreference preference) {
        return new UpdatePharmacyServerAction(preference);
    }

    @Override
    public void call(final Object response) {
        // The preference goes first and the emitted response second.
        UserService.notifyPharmacyPreferenceChanged(this.preference, (UserCreationResponse) response);
    }
}
