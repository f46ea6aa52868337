/*
 * Filter predicate for the mail-order query: it lets a Realm object through only once the object
 * is valid and fully loaded, and it hands out a single shared instance.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import io.realm.RealmObject;

import rx.functions.Func1;

final class ValidRealmObjectFunc implements Func1<RealmObject, Boolean> {
    private static final ValidRealmObjectFunc INSTANCE = new ValidRealmObjectFunc();

    private ValidRealmObjectFunc() { }

    static Func1<RealmObject, Boolean> get() {
        return INSTANCE;
    }

    @Override
    public Boolean call(RealmObject realmObject) {
        return realmObject.isValid() && realmObject.isLoaded();
    }
}
