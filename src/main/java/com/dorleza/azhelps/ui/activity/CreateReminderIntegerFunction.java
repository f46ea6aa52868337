/*
 * Stateless, shared mapping from an emitted Integer to the label produced by the activity's static
 * toIntegerLabel.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Func1;

final class CreateReminderIntegerFunction implements Func1 {

    /**
     * Holds no state, so this single instance can be reused across streams.
     */
    private static final CreateReminderIntegerFunction INSTANCE = new CreateReminderIntegerFunction();

    private CreateReminderIntegerFunction() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return CreateReminderActivity.toIntegerLabel((Integer) input);
    }
}
