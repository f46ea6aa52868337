/*
 * Filter predicate for the retail Realm query. It passes only objects that are still valid and
 * whose asynchronous load has finished, and one shared instance serves every caller.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import io.realm.RealmObject;

import rx.functions.Func1;

final class RetailValidRealmObjectFunc implements Func1<RealmObject, Boolean> {
    private static final RetailValidRealmObjectFunc INSTANCE = new RetailValidRealmObjectFunc();

    private RetailValidRealmObjectFunc() { }

    static Func1<RealmObject, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(RealmObject realmObject) {
        return realmObject.isValid() && realmObject.isLoaded();
    }
}
