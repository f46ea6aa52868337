package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (Fabric kit): logs, exceptions and keys are written to Android's log;
 * nothing is sent.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }

    public static void setBool(String key, boolean value) {
        Log.i(TAG, "Key " + key + " = " + value);
    }
}
