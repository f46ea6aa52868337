package com.dorleza.azhelps.ui.activity.base;

import android.os.Bundle;
import android.support.v7.app.d_2;

import rx.j.b_2;

/**
 * Unsubscribes the subscriptions collected during onCreate when the Activity is destroyed,
 * and those collected during onResume when the Activity is paused.
 */
public class SubscriptionActivity extends d_2 {
    /**
     * Both collections are unsubscribed by the lifecycle methods below, so a subscription added to
     * one ends at the matching onDestroy or onPause.
     */
    protected b_2 createSubscriptions;
    protected b_2 resumeSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already non-null for anything super.onCreate
        // triggers.
        createSubscriptions = new b_2();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        createSubscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Relies on onResume having run first; before that, resumeSubscriptions is still null.
        resumeSubscriptions.unsubscribe();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A new one each resume; the one unsubscribed in onPause is never reused.
        resumeSubscriptions = new b_2();
        super.onResume();
    }
}
