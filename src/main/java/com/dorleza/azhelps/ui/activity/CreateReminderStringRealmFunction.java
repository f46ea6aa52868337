/*
 * Shared two-argument step that pairs a String with a RealmList and returns the result of the
 * activity's static matchRealmString.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Func2;

final class CreateReminderStringRealmFunction implements Func2 {

    private static final CreateReminderStringRealmFunction INSTANCE = new CreateReminderStringRealmFunction();

    private CreateReminderStringRealmFunction() {
        // Instance creation blocked
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input, Object realmStrings) {
        // The first argument is the string and the second the Realm list; swapping them makes the
        // casts throw ClassCastException.
        return CreateReminderActivity.matchRealmString((String) input, (io.realm.RealmList) realmStrings);
    }
}
