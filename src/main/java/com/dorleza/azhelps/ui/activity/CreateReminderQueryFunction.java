/*
 * Shared mapping from a Realm object to the result of the activity's static queryReminders.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Func1;

final class CreateReminderQueryFunction implements Func1 {

    private static final CreateReminderQueryFunction INSTANCE = new CreateReminderQueryFunction();

    private CreateReminderQueryFunction() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        // The input must be an io.realm.RealmObject; a model that does not extend it throws
        // ClassCastException.
        return CreateReminderActivity.queryReminders((io.realm.RealmObject) input);
    }
}
