/*
 * Stateless Rx mapping from a Calendar to the Date from its getTime, which reflects the calendar's
 * current instant; any other input type throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.Calendar;

final class CalendarToDateFunc implements rx.functions.Func1 {
    private static final CalendarToDateFunc INSTANCE = new CalendarToDateFunc();

    private CalendarToDateFunc() {
        // Intentionally empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object calendar) {
        return ((Calendar) calendar).getTime();
    }
}
