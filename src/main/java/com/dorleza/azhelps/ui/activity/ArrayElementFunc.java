/*
 * Maps a position emitted into an Rx chain to an entry of the int array captured at creation,
 * leaving the lookup to CreateReminderActivity.getArrayElement.
 */
package com.dorleza.azhelps.ui.activity;

final class ArrayElementFunc implements rx.functions.Func1 {
    private final int[] values;

    private ArrayElementFunc(int[] values) {
        this.values = values;
    }

    public static rx.functions.Func1 create(int[] values) {
        return new ArrayElementFunc(values);
    }

    @Override
    public Object call(Object position) {
        return CreateReminderActivity.getArrayElement(values, (Integer) position);
    }
}
