/*
 * Builds intents that carry a deep-link path, and optionally a params bundle, to a target
 * component. It also reads a call number out of deep-link URIs.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeepLinkIntents {

    /**
     * Copies only the two deep-link extras from the incoming intent, each only when present. With
     * a null from, the result is a plain intent for the target.
     */
    public static Intent createIntentWithDeepLink(Context context, Class<?> target, Intent from) {
        Intent intent = new Intent(context, target);
        if (from != null) {
            if (from.hasExtra("deep_link_path")) {
                intent.putExtra("deep_link_path", from.getStringExtra("deep_link_path"));
            }

            if (from.hasExtra("deep_link_params")) {
                intent.putExtra("deep_link_params", from.getBundleExtra("deep_link_params"));
            }
        }
        return intent;
    }

    public static Intent createDeepLinkIntent(Context context, Class<?> target, String deepLinkPath) {
        Intent intent = new Intent(context, target);
        intent.putExtra("deep_link_path", deepLinkPath);
        return intent;
    }

    public static void dialFromDeepLink(Context context, String deepLink) {
        Uri parsedUri = Uri.parse(deepLink);

        // Dials only when the URI has a number query parameter; otherwise the method does nothing.
        if (parsedUri.getQueryParameterNames().contains("number")) {
            IntentUtils.callNumber(context, parsedUri.getQueryParameter("number"));
        }
    }

    public static boolean isCallOrMessageLink(String deepLink) {
        Uri parsedUri = Uri.parse(deepLink);
        String parsedPath = parsedUri.getPath();

        // The path must match exactly, so any other path returns false, and so does either
        // matching path without a number parameter.
        if ("/call".equals(parsedPath) || "/home/messagecenter".equals(parsedPath)) {
            return parsedUri.getQueryParameterNames().contains("number");
        } else {
            return false;
        }
    }
}
