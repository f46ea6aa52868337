package com.dorleza.azhelps.ui.activity;

import io.realm.RealmResults;
import rx.functions.Func1;

/**
 * Stateless shared instance. Input must be a RealmResults, or ClassCastException is thrown.
 */
final class RealmRowValueMapper implements Func1 {
    private static final RealmRowValueMapper INSTANCE = new RealmRowValueMapper();

    private RealmRowValueMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object results) {
        return ((RealmResults) results).isLoaded();
    }
}
