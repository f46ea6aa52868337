/*
 * Shared mapping that reads the selected spinner position from a reminder form item.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class SpinnerPositionSelector implements Func1 {

    private static final SpinnerPositionSelector INSTANCE = new SpinnerPositionSelector();

    private SpinnerPositionSelector() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        // A null item throws NullPointerException; the position is returned exactly as the item's
        // getter gives it.
        return ((CreateReminderItem) input).getSpinnerSelectedPosition();
    }
}
