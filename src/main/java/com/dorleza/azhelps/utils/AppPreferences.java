/*
 * Stores app settings in one private SharedPreferences file through a lazily created shared
 * instance: the analytics client id, a realm value kept XOR-masked with a fixed key, and a
 * one-time flag for the savings card.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class AppPreferences {
    private static AppPreferences instance;

    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context opens the preferences; contexts passed later are ignored while
     * the instance lives.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    /**
     * Base64-decodes the input, XORs each byte with the key byte at i mod key length and
     * re-encodes; applying it twice restores the original bytes, so the same method masks on write
     * and unmasks on read.
     */
    private String xorWithKey(String value) {
        byte[] bytes = Base64.decode(value, Base64.DEFAULT);
        byte[] key = Base64.decode("ooACBONKVWaVZz+RZ/+f+b+y/MMwPR5fA+b+5qIph9kcmaMgYe9fjiXXMGqbJq4Ti6PPgwpt6fZFH6l3+0Zivg==", Base64.DEFAULT);

        byte[] out = new byte[bytes.length];

        // Repeat extended key if needed
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte)(bytes[i] ^ key[i%key.length]); // Do the xor with the key, and store in out array.
        }

        return Base64.encodeToString(out, Base64.DEFAULT);
    }

    /**
     * With an installation id stored, returns the first 10 hex digits of its byte value; otherwise
     * falls back to the stored analytics client id, or an empty string when that is also absent.
     */
    public String getClientId() {
        String deviceId = preferences.getString("app_installation_id", null);
        if (deviceId != null) {
            String address = AppUtils.toPaddedHex(deviceId);

            return address.substring(0, 10);
        } else {
            return preferences.getString("google_analytics_client_id", "");
        }
    }

    public void setClientId(String clientId) {
        preferences.edit().putString("google_analytics_client_id", clientId).apply();
    }

    public String getRealm() {
        String value = preferences.getString("realm", null);
        if (value != null) {
            return xorWithKey(value);
        } else {
            return null;
        }
    }

    public void setRealm(String realm) {
        String value = xorWithKey(realm);
        preferences.edit().putString("realm", value).apply();
    }

    // To check a given card is being launched for first time.
    public boolean isFirstTimeWithSavings() {
        return preferences.getBoolean("first_time_with_savings_card", true);
    }

    public void clearFirstTimeWithSavings() {
        preferences.edit().putBoolean("first_time_with_savings_card", false).apply();
    }
}
