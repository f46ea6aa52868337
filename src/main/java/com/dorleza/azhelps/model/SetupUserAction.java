/*
 * An RxJava Action1 that passes each emitted User, together with the user id captured at
 * construction, to assignUserIds on the captured UserService.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class SetupUserAction implements Action1 {
    private final UserService service;
    private final String userId;

    private SetupUserAction(UserService service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    public static Action1 lambdaFactory$(UserService service, String userId) {
        return new SetupUserAction(service, userId);
    }

    @Override
    public void call(Object user) {
        // The captured id goes first and the emitted User second.
        this.service.assignUserIds(this.userId, (User) user);
    }
}
