/*
 * Input filter that accepts only letters, digits and space characters, and refuses spaces inserted
 * at the start of the field.
 */
package com.dorleza.azhelps.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class AlphanumericInputFilter implements InputFilter
{
    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        // Null keeps the inserted text as is, while "" drops the whole insertion, so pasting "a-b"
        // or "ab c" at position 0 is refused entirely.
        String result = null;
        for (int i = start; i < end; ++i)
        {
            char c = source.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c))
            {
                result = "";
                break;
            }
            if (dstart == 0 && Character.isSpaceChar(c))
            {
                result = "";
                break;
            }
        }

        return result;
    }
}
