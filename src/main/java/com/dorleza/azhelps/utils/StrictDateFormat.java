/*
 * Adds two parsing helpers to SimpleDateFormat: a fallback to a default date, and a check that the
 * whole string parses.
 */
package com.dorleza.azhelps.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpful class for parsing dates.
 */
public class StrictDateFormat extends SimpleDateFormat {

    public StrictDateFormat() {
        super();
    }

    public StrictDateFormat(String format, Locale locale) {
        super(format, locale);
    }

    public Date parseOrDefault(String input, Date defaultDate) {
        try {
            return parse(input);
        } catch (ParseException e) {
            return defaultDate;
        }
    }

    public boolean isValidDate(String input) {
        ParsePosition pos = new ParsePosition(0);
        // The position must reach the end, so trailing text fails: with "MM/dd/yyyy",
        // "01/02/2020x" parses but stops at 10 of 11 characters.
        return (parse(input, pos) != null && pos.getIndex() == input.length());
    }
}
