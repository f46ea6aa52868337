/*
 * Checks that PhoneNumberFormatter.afterTextChanged rewrites the edited text in place into the US
 * layout (XXX) XXX-XXXX.
 */
package com.dorleza.azhelps.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberFormatterTest {

    private String typed(String input) {
        SpannableStringBuilder text = new SpannableStringBuilder(input);
        new PhoneNumberFormatter().afterTextChanged(text);
        return text.toString();
    }

    @Test
    public void laysDigitsOutAsUsPhoneNumberAndDropsTheRest() {
        assertEquals("(555) 123-4567", typed("555.123.4567"));
        assertEquals("(555) 123-4567", typed("555123456789"));
        assertEquals("(555) 12", typed("55512"));
    }
}
