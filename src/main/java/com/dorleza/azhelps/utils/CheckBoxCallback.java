/*
 * Callback reporting a checkbox change together with its row position.
 */
package com.dorleza.azhelps.utils;

import android.widget.CheckBox;

public interface CheckBoxCallback {
    void onCheckChanged(CheckBox checkBox, int position);
}
