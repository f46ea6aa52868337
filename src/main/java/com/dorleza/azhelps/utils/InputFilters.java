/*
 * Adds an AlphanumericInputFilter to an EditText while keeping the filters it already has.
 */
package com.dorleza.azhelps.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class InputFilters {
    public static void appendInputFilter(EditText editField) {
        InputFilter[] oldFilters = editField.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];

        for (int i = 0; i < oldFilters.length; i++) {
            newFilters[i] = oldFilters[i];
        }

        // The new filter goes last, after the copied ones in their old order. Calling this twice
        // adds two instances.
        newFilters[newFilters.length - 1] = new AlphanumericInputFilter();
        editField.setFilters(newFilters);
    }
}
