/*
 * An RxJava Action1 for an error path: the emitted object is cast to Throwable and handed to
 * cancelCommunicationOptionsUpdate on the captured UserService, with no result returned.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class UpdateCommunicationOptionsErrorAction implements Action1 {
    private final UserService service;

    private UpdateCommunicationOptionsErrorAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new UpdateCommunicationOptionsErrorAction(service);
    }

    @Override
    public void call(final Object throwable) {
        this.service.cancelCommunicationOptionsUpdate((Throwable) throwable);
    }
}
