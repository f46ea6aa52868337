/*
 * An RxJava Func1 that maps each emitted RealmObject to the result of the static
 * UserService.isSavingsCardUserLoaded, needing no captured state.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;

import rx.functions.Func1;

final class UpdateSavingsCardRealmFunc implements Func1 {
    /**
     * Stateless, so this single instance, built in the static initializer, is what every factory
     * call returns.
     */
    private static final UpdateSavingsCardRealmFunc instance;

    static {
        instance = new UpdateSavingsCardRealmFunc();
    }

    private UpdateSavingsCardRealmFunc() {
    }

    public static Func1 lambdaFactory$() {
        return UpdateSavingsCardRealmFunc.instance;
    }

    @Override
    public Object call(final Object realmObject) {
        // Static call; a non-RealmObject element fails the cast with ClassCastException.
        return UserService.isSavingsCardUserLoaded((RealmObject) realmObject);
    }
}
