/*
 * Lists the parts of the day returned by DateUtils.currentDayPart, each holding the string
 * resource id of its display label.
 */
package com.dorleza.azhelps.utils;

import com.dorleza.AZhelps.R;

public enum DayPart {
    MORNING(R.string.morning),
    AFTERNOON(R.string.afternoon),
    EVENING(R.string.evening);

    private final int labelResId;

    DayPart(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return this.labelResId;
    }
}
