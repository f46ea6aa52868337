/*
 * Single shared RxJava function: call casts each item to CreateReminderItem and returns its
 * isDatePicker() flag as a Boolean; any other argument type throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class DatePickerFilter implements Func1 {
    private static final DatePickerFilter INSTANCE = new DatePickerFilter();

    private DatePickerFilter() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object item) {
        CreateReminderItem createReminderItem = (CreateReminderItem) item;
        return createReminderItem.isDatePicker();
    }
}
