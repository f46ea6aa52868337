/*
 * Fragment callback that mirrors selection mode onto a Button captured at creation: each
 * onSelectionModeChanged call sets the button's enabled state to the reported flag.
 */
package com.dorleza.azhelps.ui.activity;

import android.widget.Button;

import com.dorleza.azhelps.ui.fragment.RemindersFragment;

final class RemindersButtonStateListener implements RemindersFragment.ButtonStateListener {
    private final Button button;

    private RemindersButtonStateListener(Button button) {
        this.button = button;
    }

    public static RemindersFragment.ButtonStateListener create(Button button) {
        return new RemindersButtonStateListener(button);
    }

    @Override
    public void onSelectionModeChanged(boolean enabled) {
        button.setEnabled(enabled);
    }
}
