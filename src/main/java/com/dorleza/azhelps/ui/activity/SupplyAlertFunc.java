/*
 * Stateless Rx mapping that emits the result of isSupplyAlert for each CreateReminderItem; one
 * shared instance serves every caller.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

final class SupplyAlertFunc implements rx.functions.Func1 {
    private static final SupplyAlertFunc INSTANCE = new SupplyAlertFunc();

    private SupplyAlertFunc() {
        // Intentionally empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object createReminderItem) {
        return ((CreateReminderItem) createReminderItem).isSupplyAlert();
    }
}
