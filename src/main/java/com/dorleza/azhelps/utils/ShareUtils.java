/*
 * Lists apps that accept a plain-text share, sorted by label, and sends content to the one the
 * user picks. Facebook, Twitter and Pinterest are recognized by package and get their own flow, a
 * Facebook ShareDialog or a web share URL; any other app gets the plain send intent aimed directly
 * at its activity. Every share is then recorded as a Healthy Ideas analytics event naming the
 * route taken.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorleza.azhelps.ComponentProvider;
import com.facebook.share.model.ShareLinkContent;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShareUtils {

    /**
     * The link travels as the message text and the title as the subject.
     */
    private static Intent createShareIntent(String link, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.setType("text/plain"); // MIME type for plain text
        return intent;
    }

    public static List<ResolveInfo> getShareTargets(PackageManager pm, String link) {
        // The subject is left empty because only the resolved targets are used; MATCH_DEFAULT_ONLY
        // keeps activities that accept implicit intents.
        Intent intent = createShareIntent(link, "");
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Collections.sort(resolveInfoList, PackageLabelComparator.create(pm));
        return resolveInfoList;
    }

    public static void shareTo(Activity activity, ActivityInfo activityInfo, String title, String description, String link, String imageUrl) {
        // track
        String option = "Other";

        // The application must implement ComponentProvider, or this cast throws
        // ClassCastException.
        AnalyticsTracker tracker = ((ComponentProvider)activity.getApplication()).getComponent().getTracker();
        if (isFacebook(activityInfo)) {
            shareViaFacebook(activity, title, description, link, imageUrl);
            option = "Facebook";
        } else if (isTwitter(activityInfo)) {
            shareViaTwitter(activity, title, link);
            option = "Twitter";
        } else if (isPinterest(activityInfo)) {
            shareViaPinterest(activity, title, link, imageUrl);
            option = "Pinterest";
        } else {
            // launch other app
            Intent shareIntent = createShareIntent(link, title);
            // Setting the class name sends the intent straight to the chosen activity instead of
            // opening a chooser.
            shareIntent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
            activity.startActivity(shareIntent);
        }

        // Recorded after the launch call, with "Other" for any app outside the three recognized
        // ones.
        tracker.trackEvent("Healthy Ideas", "Healthy Ideas", "Share", option);
    }

    private static void shareViaTwitter(Activity activity, String text, String link) {
        // Uri.encode escapes the title and link so spaces or & cannot break the query string.
        String share = String.format(
                Locale.US,
                "https://twitter.com/intent/tweet?text=%s&url=%s&via=AZhelps",
                Uri.encode(text),
                Uri.encode(link)
        );
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(share));
        activity.startActivity(intent);
    }

    private static void shareViaPinterest(Activity activity, String text, String link, String image) {
        // The pin form receives the link, image and description, each percent-encoded.
        String share = String.format(
                Locale.US,
                "https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s",
                Uri.encode(link),
                Uri.encode(image),
                Uri.encode(text)
        );
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(share));
        activity.startActivity(intent);
    }

    private static void shareViaFacebook(Activity activity, String title, String description, String link, String imageUrl) {
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .setContentTitle(title)
                .setContentDescription(description)
                .setImageUrl(Uri.parse(imageUrl))
                .build();

        // AUTOMATIC mode lets the SDK choose between the native app dialog and a web fallback.
        new com.facebook.share.widget.ShareDialog(activity).show(shareLinkContent, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC);
    }

    private static boolean isFacebook(ActivityInfo activityInfo) {
        return "com.facebook.katana".equals(activityInfo.packageName);
    }

    private static boolean isTwitter(ActivityInfo activityInfo) {
        // Both the package and the parent activity name must match; otherwise the target falls to
        // the generic path.
        return "com.twitter.android".equals(activityInfo.packageName)
                && "com.twitter.app.main.MainActivity".equals(activityInfo.parentActivityName);
    }

    private static boolean isPinterest(ActivityInfo activityInfo) {
        return "com.pinterest".equals(activityInfo.packageName);
    }
}
