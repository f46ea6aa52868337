/*
 * An RxJava Action1 for an error path: the emitted object is cast to Throwable and handed to
 * cancelPharmacyPreferenceUpdate on the captured UserService, with no result returned.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class UpdatePharmacyPreferenceErrorAction implements Action1 {
    private final UserService service;

    private UpdatePharmacyPreferenceErrorAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new UpdatePharmacyPreferenceErrorAction(service);
    }

    @Override
    public void call(final Object throwable) {
        this.service.cancelPharmacyPreferenceUpdate((Throwable) throwable);
    }
}
