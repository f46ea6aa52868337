/*
 * A single shared, stateless function that turns a RealmResults value into whatever
 * SavingsCardFragment's static fromResults returns, so it needs no fragment instance.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Func1;

final class SavingsCardRealmMapper2 implements Func1 {
    private static final Func1 INSTANCE = new SavingsCardRealmMapper2();

    private SavingsCardRealmMapper2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object realmValues) {
        // Any non-RealmResults input throws ClassCastException.
        return SavingsCardFragment.fromResults((RealmResults) realmValues);
    }
}
