/*
 * Recolors a NumberPicker's selection divider by reflection, replacing its private
 * mSelectionDivider drawable with a solid ColorDrawable.
 */
package com.dorleza.azhelps.utils;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.widget.NumberPicker;

public class NumberPickerUtils {
    public static void setDividerColor(NumberPicker picker, int color) {

        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            // If no field by that name exists on the running platform, the loop ends and the
            // picker is left unchanged.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                // Failures are only printed; the picker keeps its old divider.
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
