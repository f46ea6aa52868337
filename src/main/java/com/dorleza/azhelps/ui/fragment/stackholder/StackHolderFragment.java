/*
 * Hosts the content for one navigation tab, passed as an argument, inside a child container. The
 * injected factory creates the page fragment, which is swapped in with a replace transaction
 * posted through the activity's UI thread. While resumed, the holder listens on the event bus and
 * rebuilds its page whenever its own tab is announced. showCurrentPage requests made while the
 * holder is not resumed are deferred to the next resume.
 */
package com.dorleza.azhelps.ui.fragment.stackholder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;
import com.dorleza.azhelps.ui.fragment.FragmentFactory;

import javax.inject.Inject;

import rx.Subscription;

public class StackHolderFragment extends Fragment {
    private final String tag = "FragmentStackHolder";
    @Inject FragmentFactory pageFragmentFactory;
    @Inject AdapterEventBus pageStore;
    // Set when the current page is requested while the fragment is not resumed
    private boolean pendingShow = false;
    private NavigationTab currentPage;
    /**
     * Starts as an empty subscription, so onPause can call unsubscribe before any resume without a
     * null check.
     */
    private Subscription pageSubscription = rx.subscriptions.Subscriptions.empty();

    public static Fragment newInstance(NavigationTab page) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_argument", page);
        Fragment fragment = new StackHolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showFragment(final Fragment fragment) {
        // A null from the factory leaves whatever fragment is already shown in place.
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentStackHolderContainer, fragment).commit();
        }
    }

    public void showCurrentPage() {
        // Only a resumed fragment shows at once; otherwise the request is remembered and replayed
        // in onResume.
        if (isResumed()) {
            showPageOnUiThread(currentPage);
        } else {
            pendingShow = true;
        }
    }

    public void showPageOnUiThread(final NavigationTab currentPage) {
        // The parameter shadows the currentPage field; the runnable shows the argument, not the
        // field.
        getActivity().runOnUiThread(PageShowRunnable.create(this, currentPage));
    }

    void showPage(final NavigationTab page) {
        showFragment(pageFragmentFactory.createFragment(page));
    }

    Boolean isCurrentPage(final NavigationTab page) {
        // Compares by identity (==), not by equals.
        return this.currentPage == page;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the page fragment currently in the container; if no page is
        // shown, the result is dropped.
        final Fragment curFragment = getChildFragmentManager().findFragmentById(R.id.fragmentStackHolderContainer);
        if (curFragment != null) {
            curFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @CallSuper
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentProvider componentProvider = (ComponentProvider)getActivity().getApplication();
        // Injection must precede the first show below, which uses pageFragmentFactory.
        componentProvider.getComponent().inject(this);

        if (getArguments() != null) {
            currentPage = (NavigationTab) getArguments().getSerializable("page_argument");
        }
        showPageOnUiThread(currentPage);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_holder, container, false);
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        // Stops listening while paused, so tab events are ignored until the next resume.
        pageSubscription.unsubscribe();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // When a show was pending, this resume shows the current page first.
        if (pendingShow) {
            pendingShow = false;
            showCurrentPage();
        }
        // A new subscription on each resume, matched by the unsubscribe in onPause. For example,
        // resume, pause, resume creates two subscriptions, and only the latest is active.
        pageSubscription = pageStore
                .observe()
                .filter(IsCurrentPageFunc.create(this))
                .subscribe(PageShowAction.create(this));
    }
}
