/*
 * An RxJava Func1 that maps each emitted RealmObject to the result of the static
 * UserService.isPharmacyUserLoaded, needing no captured state.
 */
package com.dorleza.azhelps.model;

import io.realm.RealmObject;

import rx.functions.Func1;

final class UpdatePharmacyPreferenceRealmFunc implements Func1 {
    /**
     * Stateless, so this single instance, created in the static initializer, is returned by every
     * factory call.
     */
    private static final UpdatePharmacyPreferenceRealmFunc instance;

    static {
        instance = new UpdatePharmacyPreferenceRealmFunc();
    }

    private UpdatePharmacyPreferenceRealmFunc() {
    }

    public static Func1 lambdaFactory$() {
        return UpdatePharmacyPreferenceRealmFunc.instance;
    }

    @Override
    public Object call(final Object realmObject) {
        // Static call; the element must be a RealmObject, otherwise ClassCastException.
        return UserService.isPharmacyUserLoaded((RealmObject) realmObject);
    }
}
