/*
 * Stateless three-argument combiner that casts its inputs as dosage Integer, time Date and period
 * Integer, in that order, and returns CreateReminderActivity.createReminderTime's result; the
 * sources must be supplied in that order.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.Date;

final class ReminderTimeFunc implements rx.functions.Func3 {

    private static final ReminderTimeFunc INSTANCE = new ReminderTimeFunc();

    private ReminderTimeFunc() {
        // Intentionally empty
    }

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object dosage, Object time, Object period) {
        return CreateReminderActivity.createReminderTime((Integer) dosage, (Date) time, (Integer) period);
    }
}
