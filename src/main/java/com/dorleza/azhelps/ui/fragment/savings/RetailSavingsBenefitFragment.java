/*
 * Shows retail savings benefits as a two-page pager that scrolls itself. On view creation it binds
 * views, injects Realm, builds two SavingsBenefitFragment pages and starts an asynchronous
 * GeneralInfo query whose result later fills both pages. A three-second timer then advances the
 * pager. The first touch on the pager cancels the timer for good, and destroying the view cancels
 * it as well.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.ui.adapter.ListPagerAdapter;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.ViewPagerAutoScroller;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RetailSavingsBenefitFragment extends SubscriptionFragment {
    @Inject Realm realm;
    @BindView(R.id.messagesContainer) ViewPager messages;
    @BindView(R.id.messagesIndicator) CirclePageIndicator messagesIndicator;

    private Unbinder unbinder;
    private ViewPagerAutoScroller autoScroller;
    /**
     * Kept so onDestroyView can cancel the timer; it is reset to null afterwards so a second pass
     * does nothing.
     */
    private Subscription autoScrollSubscription;

    private void showMessages() {
        List<Fragment> fragments = createMessageFragments();
        ListPagerAdapter pagerAdapter = new ListPagerAdapter(getChildFragmentManager(), fragments);
        messages.setAdapter(pagerAdapter);
    }

    private void bindMessages(GeneralInfo generalInfo, SavingsBenefitFragment messageOneFragment, SavingsBenefitFragment messageTwoFragment) {
        String messageOne = generalInfo.getRetailSavingsBenefitMessageOne();
        String messageTwo = generalInfo.getRetailSavingsBenefitMessageTwo();
        messageOneFragment.setImage(R.drawable.ic_benefit_savings);
        messageOneFragment.setMainText(messageOne);
        messageTwoFragment.setImage(R.drawable.ic_benefit_refill);
        messageTwoFragment.setMainText(messageTwo);
        // Only the second page hides its finer-details text; the first keeps it visible.
        messageTwoFragment.hideFinerDetails();
    }

    private List<Fragment> createMessageFragments() {
        SavingsBenefitFragment messageOneFragment = new SavingsBenefitFragment();
        SavingsBenefitFragment messageTwoFragment = new SavingsBenefitFragment();

        // The pages are returned before their text is known. The query fills them later through
        // RetailMessagesAction, once a valid, loaded record passes the filter, and first() makes
        // that happen at most once.
        Subscription subscription = realm
                .where(GeneralInfo.class)
                .findFirstAsync()
                .asObservable()
                .filter(RetailValidRealmObjectFunc.get())
                .first()
                .cast(GeneralInfo.class)
                .subscribe(RetailMessagesAction.create(this, messageOneFragment, messageTwoFragment));
        detachSubscriptions.add(subscription);

        return Arrays.asList(new Fragment[]{ messageOneFragment, messageTwoFragment });
    }

    private void startAutoScroll() {
        autoScroller = new ViewPagerAutoScroller(messages);

        // Advances the pager every 3 seconds until the user touches it
        Subscription subscription = Observable
                .interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AutoScrollTickAction.create(this));

        // Held both in the detach set and in the field, so it is cancelled by whichever comes
        // first, view destruction or detach.
        detachSubscriptions.add(subscription);
        autoScrollSubscription = subscription;

        // The listener holds this same subscription, so a touch cancels exactly the running timer.
        messages.setOnTouchListener(MessagesTouchListener.create(this, subscription));
    }

    void onInfoLoaded(SavingsBenefitFragment messageOneFragment, SavingsBenefitFragment messageTwoFragment, GeneralInfo generalInfo) {
        bindMessages(generalInfo, messageOneFragment, messageTwoFragment);
    }

    /**
     * The tick count is ignored: each tick calls scrollToNext once, so ticks at 3 s, 6 s and 9 s
     * give three calls.
     */
    void scrollToNext(Long aLong) {
        autoScroller.scrollToNext();
    }

    /**
     * Stops auto-scroll permanently. It cancels the timer, removes this listener so later touches
     * go straight to the pager, and stops the scroller. Returning false leaves the touch
     * unconsumed so the swipe still works.
     */
    boolean onMessagesTouched(Subscription subscription, View v, MotionEvent event) {
        subscription.unsubscribe();
        messages.setOnTouchListener(null);
        autoScroller.stop();

        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_retail_savings_benefit, container, false);
        unbinder = ButterKnife.bind(this, layout);

        ComponentProvider componentProvider = (ComponentProvider)getActivity().getApplication();
        componentProvider.getComponent().inject(this);

        // Injection above must come first, because building the pages starts a query on the
        // injected Realm.
        showMessages();
        startAutoScroll();

        // Attached only after showMessages has given the pager its adapter, which the indicator
        // relies on.
        messagesIndicator.setViewPager(messages);

        return layout;
    }

    @Override
    public void onDestroyView() {
        if (autoScrollSubscription != null) {
            autoScrollSubscription.unsubscribe();
            autoScrollSubscription = null;
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
