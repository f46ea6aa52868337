/*
 * Stateless filter predicate, shared as one instance, that passes only RealmResults that are still
 * valid, dropping those whose Realm has closed.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import io.realm.RealmResults;

import rx.functions.Func1;

final class RealmListFunc implements Func1 {

    private static final RealmListFunc INSTANCE = new RealmListFunc();
    private RealmListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((RealmResults) o).isValid();
    }
}
