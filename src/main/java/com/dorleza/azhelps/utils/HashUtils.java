package com.dorleza.azhelps.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    /**
     * Creates an MD5 hash with the provided input string.
     *
     * @param input String to hash
     * @return MD5 hex-encoded string.
     */
    public static String md5(String input) {
        // Text is encoded as CP1252 first, so characters outside that charset are replaced before
        // hashing. Returns null if either is unavailable; otherwise 32 hex characters.
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(input.getBytes("CP1252"));
            return toHex(bytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Facilitates the conversion from a byte array to a zero-padded, hex-encoded string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // Adding 0x100 forces three hex digits so the last two keep a leading zero, e.g. 0x0A
            // gives "10a" then "0a".
            hexString.append(Integer.toHexString(0x0100 + (b & 0x00FF)).substring(1, 3));
        }

        return hexString.toString();
    }
}
