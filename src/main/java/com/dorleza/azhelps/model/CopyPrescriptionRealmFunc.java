package com.dorleza.azhelps.model;

import io.realm.Realm;
import io.realm.RealmModel;

import rx.functions.Func1;

/**
 * Realm instances are confined to the thread that opened them, so call must run on that thread.
 */
final class CopyPrescriptionRealmFunc implements Func1 {
    private final Realm realm;

    private CopyPrescriptionRealmFunc(Realm realm) {
        this.realm = realm;
    }

    public static Func1 lambdaFactory$(Realm realm) {
        return new CopyPrescriptionRealmFunc(realm);
    }

    @Override
    public Object call(final Object prescription) {
        // An element that is not both a Prescription and a RealmModel fails the cast.
        return this.realm.copyFromRealm((RealmModel) ((Prescription) prescription));
    }
}
