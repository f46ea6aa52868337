/*
 * A savings-styled card inviting the user to submit a receipt for a refund. Tapping it opens the
 * mail-order reimbursement screen and posts the SAVINGS tab to the navigation event bus. The bus
 * field is filled by the app component after the base constructor runs.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.content.Intent;

import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.di.AppComponent;
import com.dorleza.azhelps.ui.activity.MailOrderReimbursementActivity;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import javax.inject.Inject;

public class ReimbursementHomeCard extends HomeCard {

    @Inject
    AdapterEventBus navigationManager;

    public ReimbursementHomeCard(Context context) {
        super(context);
        AppComponent component = ((ComponentProvider) context.getApplicationContext()).getComponent();
        // Injection comes after super, so navigationManager is still null during HomeCard's
        // constructor.
        component.inject(this);
    }

    @Override
    protected String getAnalyticsEventName() {
        return "Submit Receipt for a Refund";
    }

    @Override
    protected String getCardName() {
        return "no_mo_reimbursements";
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.SAVINGS;
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.ANY;
    }

    @Override
    protected void callToAction() {
        // super is not called; the event name is logged here directly, so changing
        // getAnalyticsEventName alone does not change what this tap records.
        trackerHelper.trackWelcomeTap("Submit Receipt for a Refund");
        Intent intent = new Intent(context, MailOrderReimbursementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        navigationManager.post(NavigationTab.SAVINGS);
    }
}
