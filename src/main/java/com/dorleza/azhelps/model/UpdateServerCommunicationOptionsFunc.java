/*
 * An RxJava Func1 that maps each emitted MiddlewareUser through buildCommunicationOptionsUpdate on
 * the captured UserService, with a List and a boolean fixed at construction.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import java.util.List;

import rx.functions.Func1;

final class UpdateServerCommunicationOptionsFunc implements Func1 {
    private final UserService service;
    /**
     * A raw List stored by reference; its element type is not checked here, so the caller of the
     * factory must supply what buildCommunicationOptionsUpdate expects.
     */
    private final List list;
    private final boolean enabled;

    private UpdateServerCommunicationOptionsFunc(UserService userService, List list, boolean enabled) {
        this.service = userService;
        this.list = list;
        this.enabled = enabled;
    }

    public static Func1 lambdaFactory$(UserService service, List list, boolean enabled) {
        return new UpdateServerCommunicationOptionsFunc(service, list, enabled);
    }

    @Override
    public Object call(final Object middlewareUser) {
        return this.service.buildCommunicationOptionsUpdate(this.list, this.enabled, (MiddlewareUser) middlewareUser);
    }
}
