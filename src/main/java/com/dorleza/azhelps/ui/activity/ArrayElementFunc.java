package com.dorleza.azhelps.ui.activity;

final class ArrayElementFunc implements rx.c.g_2 {
    private final int[] values;

    private ArrayElementFunc(int[] values) {
        // Kept without copying, so later writes to the array change what call returns.
        this.values = values;
    }

    public static rx.c.g_2 create(int[] values) {
        return new ArrayElementFunc(values);
    }

    @Override
    public Object call(Object position) {
        return CreateReminderActivity.getArrayElement(values, (Integer) position);
    }
}
