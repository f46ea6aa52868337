/*
 * Drives the home carousel: bind fills the ViewPager with cards from HomeCardsLoader, starts
 * auto-scrolling and subscribes to database changes. A change rebuilds the cards, stopping and
 * restarting auto-scroll around the rebuild. A touch on the carousel stops auto-scroll until the
 * next data change or bind. destroy cancels both subscriptions.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.dorleza.azhelps.model.dashboard.HomeCard;
import com.dorleza.azhelps.utils.ViewPagerAutoScroller;

import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class HomeCardsPresenter {

    private final HomeCardsPagerAdapter adapter;
    private final HomeCardsLoader loader;

    /**
     * Starting as empty subscriptions lets unsubscribe run before anything has subscribed.
     */
    private Subscription autoScrollSubscription = rx.subscriptions.Subscriptions.empty();
    private ViewPagerAutoScroller carouselScroller;
    private Subscription dataSubscription = rx.subscriptions.Subscriptions.empty();

    private HomeCardsViewHolder viewHolder;

    public HomeCardsPresenter(HomeCardsPagerAdapter adapter, HomeCardsLoader loader) {
        this.adapter = adapter;
        this.loader = loader;
    }

    private void startAutoScroll() {
        // Stopping first keeps repeated starts from leaving two interval timers running.
        stopAutoScroll();

        ViewPager carousel = viewHolder.homeCarousel;
        carouselScroller = new ViewPagerAutoScroller(carousel);
        // Advance the carousel every 3 seconds until the user touches it
        autoScrollSubscription = rx.Observable.interval(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(DashboardLongConsumer.create(this));

        carousel.setOnTouchListener(PagerTouchListener.create(this, carousel));
    }

    private void stopAutoScroll() {
        autoScrollSubscription.unsubscribe();

        if (carouselScroller != null) {
            carouselScroller.stop();
        }
    }

    private void observeCards() {
        // Cancelling the previous subscription keeps repeated binds from doubling the change
        // callbacks.
        dataSubscription.unsubscribe();
        dataSubscription = loader.observeAll().subscribe(RealmResultsConsumer.create(this));
    }

    private void refreshCards() {
        // Jumps back to the first page before swapping the list, only when pages exist.
        if (adapter.getCount() > 0) {
            viewHolder.homeCarousel.setCurrentItem(0);
        }
        List<HomeCard> cards = loader.loadHomeCards();
        adapter.setCards(cards);

        // The page indicator is hidden when there are 0 or 1 cards.
        int vis = cards.size() < 2 ? View.GONE : View.VISIBLE;
        viewHolder.homeCarouselIndicator.setVisibility(vis);
    }

    public void destroy() {
        stopAutoScroll();
        dataSubscription.unsubscribe();
    }

    public void bind(HomeCardsViewHolder viewHolder) {
        this.viewHolder = viewHolder;

        // The adapter is set only the first time this pager is bound, so binding the same holder
        // again does not reset it.
        if (viewHolder.homeCarousel.getAdapter() != adapter) {
            viewHolder.homeCarousel.setAdapter(adapter);
            viewHolder.homeCarouselIndicator.setViewPager(viewHolder.homeCarousel);
        }

        refreshCards();
        startAutoScroll();
        observeCards();
    }

    void onRealmChanged(RealmResults results) {
        stopAutoScroll();
        refreshCards();
        startAutoScroll();
    }

    void onAutoScrollTick(Long aLong) {
        carouselScroller.scrollToNext();
    }

    boolean onCarouselTouch(ViewPager pager, View view, MotionEvent event) {
        stopAutoScroll();
        pager.setOnTouchListener(null);
        // Returning false leaves the touch for the pager to handle, so the swipe still goes
        // through.
        return false;
    }
}
