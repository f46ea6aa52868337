/*
 * Home card in the savings style that sends the user to the savings tab. As with the setup card,
 * the event bus is injected in the constructor and callToAction posts the tab on it.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;

import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

public class UnusedRetailSavingsHomeCard extends HomeCard {

    /**
     * Package-private so the injector in this package can assign it; null until inject runs.
     */
    AdapterEventBus navigationManager;
    public UnusedRetailSavingsHomeCard(Context context) {
        super(context);
        ((ComponentProvider) context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected String getCardName() {
        return "savings_card_unused";
    }

    @Override
    protected String getAnalyticsEventName() {
        return "View Savings Card";
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.ANY;
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.SAVINGS;
    }

    @Override
    protected void callToAction() {
        super.callToAction();

        // The savings tab is requested through the bus rather than by starting an activity.
        navigationManager.post(NavigationTab.SAVINGS);
    }
}
