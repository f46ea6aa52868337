/*
 * Renders the first ® in a string as a smaller superscript, leaving the text unchanged otherwise.
 */
package com.dorleza.azhelps.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

public class TrademarkFormatter {
    public static Spannable formatTrademark(String text) {
        Spannable wordToSpan = new SpannableString(text);
        int index = text.indexOf('®');
        if (index > -1) {
            // Both spans cover just that one character at 70% size; e.g. "Brand®" styles index 5.
            wordToSpan.setSpan(new RelativeSizeSpan(0.7F), index, index + 1, 0);
            wordToSpan.setSpan(new SuperscriptSpan(), index, index + 1, 0);
        }

        return wordToSpan;
    }
}
