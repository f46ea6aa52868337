package com.dorleza.azhelps.ui.activity;

import java.util.Calendar;

/**
 * Stateless adapter onto the static CreateReminderActivity.formatCalendar, so the single instance
 * is shared.
 */
final class CalendarFormatFunc implements rx.c.g_2 {
    private static final CalendarFormatFunc INSTANCE = new CalendarFormatFunc();

    private CalendarFormatFunc() {
        // Intentionally empty
    }

    public static rx.c.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object calendar) {
        return CreateReminderActivity.formatCalendar((Calendar) calendar);
    }
}
