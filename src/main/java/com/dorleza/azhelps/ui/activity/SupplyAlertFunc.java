package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

final class SupplyAlertFunc implements rx.c.g_2 {
    private static final SupplyAlertFunc INSTANCE = new SupplyAlertFunc();

    private SupplyAlertFunc() {
        // Intentionally empty
    }

    public static rx.c.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object createReminderItem) {
        // Reads the item's supply-alert flag. Null items throw NullPointerException, and other
        // types throw ClassCastException.
        return ((CreateReminderItem) createReminderItem).isSupplyAlert();
    }
}
