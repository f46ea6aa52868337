package com.dorleza.azhelps.ui.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Unsubscribes the subscriptions collected during onCreate when the Activity is destroyed,
 * and those collected during onResume when the Activity is paused.
 */
public class SubscriptionActivity extends AppCompatActivity {
    /**
     * Both collections are unsubscribed by the lifecycle methods below, so a subscription added to
     * one ends at the matching onDestroy or onPause.
     */
    protected CompositeSubscription createSubscriptions;
    protected CompositeSubscription resumeSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already non-null for anything super.onCreate
        // triggers.
        createSubscriptions = new CompositeSubscription();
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
        resumeSubscriptions = new CompositeSubscription();
        super.onResume();
    }
}
