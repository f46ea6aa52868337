/*
 * A refill-styled dashboard card for a prescription whose refill request failed. Tapping it logs
 * analytics through the base class and stamps the start of today as the prescription's
 * warning-dismissed date. It then opens the refill request screen for the medication's code,
 * marked as a rejection. Two cards are equal when both hold prescriptions with the same id.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.activity.RefillRequestActivity;
import com.dorleza.azhelps.utils.DateUtils;

public class FailureRefillHomeCard extends HomeCard {

    private final Prescription prescription;

    public FailureRefillHomeCard(@NonNull Context context, Prescription prescription) {
        super(context);
        this.prescription = prescription;
    }

    @Override
    protected String getAnalyticsEventName() {
        return "View Pharmacy Info";
    }

    @Override
    protected String getCardName() {
        return "refill_failure";
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.REFILL;
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.REFILL;
    }

    @Override
    protected void callToAction() {
        super.callToAction();
        // Realm-managed objects can only be changed inside a write transaction, so the dismissal
        // date is set within executeTransaction.
        realm.executeTransaction(realm -> prescription.setLastRefillWarningDismissedDate(DateUtils.startOfToday()));

        Intent intent = new Intent(context, RefillRequestActivity.class);
        // The context may not be an Activity, and Android requires NEW_TASK to start an activity
        // from any other kind of Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("epsilon_code", prescription.getAzMedication().getEpsilonCode());
        intent.putExtra("is_refill_rejection", true);
        context.startActivity(intent);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FailureRefillHomeCard) {
            FailureRefillHomeCard that = (FailureRefillHomeCard) o;
            // Returns false when either side has a null prescription, even when both cards are the
            // same object.
            return prescription != null && that.prescription != null
                    && prescription.getId().equals(that.prescription.getId());
        } else {
            return false;
        }
    }
}
