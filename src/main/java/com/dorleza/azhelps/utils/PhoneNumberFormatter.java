/*
 * TextWatcher that rewrites a field's contents after each edit, keeping only its digits and
 * inserting punctuation at fixed output positions. The editing flag stops the rewrite from
 * reacting to its own change.
 */
package com.dorleza.azhelps.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.HashMap;

public class PhoneNumberFormatter implements TextWatcher {
    private boolean editing;
    /**
     * Maps an output index to the character written there; because indexes 4 and 5 are adjacent,
     * both are appended together before the next digit.
     */
    private HashMap<Integer, Character> separators;

    public PhoneNumberFormatter() {
        separators = new HashMap<>();
        separators.put(0, '(');
        separators.put(4, ')');
        separators.put(5, ' ');
        separators.put(9, '-');
    }

    // Keeps only the digits and lays them out as "(xxx) xxx-xxxx"
    private String format(String number) {
        StringBuilder builder = new StringBuilder();
        StringBuilder value = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (Character.isDigit(c)) {
                value.append(c);
            }
        }
        char[] digits = value.toString().toCharArray();
        int length = value.length();
        int pos = 0;
        // pos is the output index, capped at 14 characters. For 5551234567 the loop yields (555)
        // 123-4567 and drops any further digits. A separator is written only before a following
        // digit, so 5551 gives (555) 1.
        for (int i = 0; i < length && pos < 14; i++, pos++) {
            if (separators.containsKey(pos)) {
                builder.append(separators.get(pos));
                pos++;
                if (separators.containsKey(pos)) {
                    builder.append(separators.get(pos));
                    pos++;
                }
            }
            builder.append(digits[i]);
        }
        return builder.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (editing) {

        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (editing) {

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0 && !editing) {
            // editable.replace fires this watcher again, and the set flag makes that nested call
            // skip the rewrite.
            editing = true;
            String result = format(editable.toString());
            editable.replace(0, editable.length(), result, 0, result.length());
            editing = false;
        }
    }
}
