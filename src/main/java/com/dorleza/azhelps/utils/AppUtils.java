/*
 * Small stateless helpers for progress colors, random messages and string formatting.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;

import com.dorleza.AZhelps.R;

import java.math.BigInteger;
import java.util.Random;

public class AppUtils {
    /**
     * Progress 0 to 33 gives the low color, 34 to 66 half, 67 and above complete; e.g. 50 picks
     * half.
     */
    public static int getGraphColor(Context context, int progress) {
        int colorResource = R.color.graph_low_color;
        if (progress >= 67) {
            colorResource = R.color.graph_complete_color;
        } else if (progress >= 34) {
            colorResource = R.color.graph_half_color;
        }

        return android.support.v4.content.ContextCompat.getColor(context, colorResource);
    }

    public static String getRandomCongratulatoryMessage(Context context) {
        String[] arr = context.getResources().getStringArray(R.array.congratulatory_messages);
        // An empty message array makes nextInt(0) throw IllegalArgumentException.
        return arr[new Random().nextInt(arr.length)];
    }

    /**
     * Only exactly 10 characters are grouped, e.g. "5551234567" becomes "(555) 123-4567".
     */
    public static String formatPhoneNumber(String number) {
        if (number.length() == 10) {
            return String.format("(%s) %s-%s", number.substring(0, 3), number.substring(3, 6), number.substring(6, 10));
        } else {
            return number;
        }
    }

    /**
     * Uppercases the first character and lowercases the rest: "hELLO" becomes "Hello".
     */
    public static String capitalize(String txt) {
        return txt == null ? txt : txt.length() == 0 ? txt : (txt.substring(0, 1).toUpperCase() + txt.substring(1).toLowerCase());
    }

    /**
     * Reads the string's default-charset bytes as one unsigned number and prints it in hex, padded
     * to at least 10 digits: "A" gives "0000000041".
     */
    public static String toPaddedHex(String input) {
        return String.format("%010x", new BigInteger(1, input.getBytes()));
    }
}
