/*
 * An RxJava Func1 that maps each emitted RealmObject to the result of the static
 * UserService.isRegistrationUserLoaded, needing no captured state.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;

import rx.functions.Func1;

final class UpdateUserRegistrationRealmFunc implements Func1 {
    /**
     * Stateless, so this single instance, created in the static initializer, is returned by every
     * factory call.
     */
    private static final UpdateUserRegistrationRealmFunc instance;

    static {
        instance = new UpdateUserRegistrationRealmFunc();
    }

    private UpdateUserRegistrationRealmFunc() {
    }

    public static Func1 lambdaFactory$() {
        return UpdateUserRegistrationRealmFunc.instance;
    }

    @Override
    public Object call(final Object realmObject) {
        // Static call; a non-RealmObject element fails the cast with ClassCastException.
        return UserService.isRegistrationUserLoaded((RealmObject) realmObject);
    }
}
