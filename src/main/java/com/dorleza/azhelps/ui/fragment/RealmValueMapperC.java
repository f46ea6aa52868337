/*
 * A single shared, stateless RxJava function that maps a RealmResults value to its isLoaded()
 * flag.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class RealmValueMapperC implements Func1 {
    private static final Func1 INSTANCE = new RealmValueMapperC();

    private RealmValueMapperC() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object realmValues) {
        // Any input that is not a RealmResults throws ClassCastException.
        return ((RealmResults) realmValues).isLoaded();
    }
}
