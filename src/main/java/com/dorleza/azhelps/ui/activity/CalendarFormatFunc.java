/*
 * Stateless Rx mapping that turns each emitted Calendar into whatever
 * CreateReminderActivity.formatCalendar returns for it; one shared instance serves every caller.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.Calendar;

final class CalendarFormatFunc implements rx.functions.Func1 {
    private static final CalendarFormatFunc INSTANCE = new CalendarFormatFunc();

    private CalendarFormatFunc() {
        // Intentionally empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object calendar) {
        return CreateReminderActivity.formatCalendar((Calendar) calendar);
    }
}
