/*
 * Base fragment that groups RxJava subscriptions by lifetime. Subclasses add work that lasts until
 * detach to detachSubscriptions, and work that lasts until pause to resumeSubscriptions. Each set
 * is created fresh at the start of its span and unsubscribed at its end.
 */
package com.dorleza.azhelps.ui.fragment.stackholder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import rx.subscriptions.CompositeSubscription;

public abstract class SubscriptionFragment extends Fragment {
    // Created on attach, unsubscribed on detach
    protected CompositeSubscription detachSubscriptions;
    // Created on every resume, unsubscribed on pause
    protected CompositeSubscription resumeSubscriptions;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        detachSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // An unsubscribed CompositeSubscription cannot be reused, which is why onAttach creates a
        // new one each time.
        detachSubscriptions.unsubscribe();
    }

    @Override
    public void onPause() {
        resumeSubscriptions.unsubscribe();
        super.onPause();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        resumeSubscriptions = new CompositeSubscription();
    }
}
