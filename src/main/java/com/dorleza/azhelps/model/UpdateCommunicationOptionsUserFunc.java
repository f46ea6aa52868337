/*
 * An RxJava Func1 that maps each emitted User through applyCommunicationOptions on the captured
 * UserService, passing the RealmList and boolean fixed at construction.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmList;

import rx.functions.Func1;

final class UpdateCommunicationOptionsUserFunc implements Func1 {
    private final UserService service;
    /**
     * Held by reference and not copied here, so changes made to the list before a later call are
     * seen by that call.
     */
    private final RealmList results;
    private final boolean enabled;

    private UpdateCommunicationOptionsUserFunc(UserService userService, RealmList results, boolean enabled) {
        this.service = userService;
        this.results = results;
        this.enabled = enabled;
    }

    public static Func1 lambdaFactory$(UserService service, RealmList results, boolean enabled) {
        return new UpdateCommunicationOptionsUserFunc(service, results, enabled);
    }

    @Override
    public Object call(final Object user) {
        return this.service.applyCommunicationOptions(this.results, this.enabled, (User) user);
    }
}
