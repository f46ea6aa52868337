/*
 * Home card of the initial-setup style that sends the user to the savings tab. Its event bus is
 * filled in by the application's injection component in the constructor, and callToAction posts
 * the navigation request on it.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;

import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

public class SavingsSetupHomeCard extends HomeCard {

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * inject runs.
     */
    AdapterEventBus navigationManager;
    public SavingsSetupHomeCard(Context context) {
        super(context);
        ((ComponentProvider) context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected String getCardName() {
        return "no_savings_card";
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.ANY;
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.INITIAL_SETUP;
    }

    @Override
    protected void callToAction() {
        super.callToAction();
        // Posting the tab on the bus is how this card navigates; it starts no activity itself.
        navigationManager.post(NavigationTab.SAVINGS);
    }

    @Override
    protected String getAnalyticsEventName() {
        return "Activate Savings Card";
    }

}
