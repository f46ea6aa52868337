/*
 * A refill-styled card that prompts the user to order a refill for a prescription. Its body counts
 * the days until the reminder's auto-refill due date, or switches to a fixed "due" message.
 * Tapping it logs "Order Refill" and opens the refill request screen for the medication's code.
 * Two cards are equal when their prescriptions share an id.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.content.Intent;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.ui.activity.RefillRequestActivity;
import com.dorleza.azhelps.utils.DateUtils;

public class PossibleRefillHomeCard extends HomeCard {

    private static final String DAYS_PLACEHOLDER = "[XX]";
    /**
     * Replaces the whole stored body, not just the token, once the due date is reached.
     */
    private static final String REFILL_DUE_MESSAGE = "Your refill is due. Tap the button below to order through the app.";

    private Prescription prescription;
    private RefillReminder refill;

    public PossibleRefillHomeCard(Context context, Prescription prescription) {
        super(context);
        this.prescription = prescription;
        // Reads the reminder once; formatBody needs it to be non-null.
        this.refill = prescription.getRefillReminder();
    }

    @Override
    protected String getCardName() {
        return "refill_possible";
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
    protected String formatBody(String input) {
        // When daysFromToday reports fewer than 1, for example 0 for today or a negative count for
        // a past date, the fixed message is used. At 3, "[XX]" becomes "3".
        int days = DateUtils.daysFromToday(refill.getAutoRefillDueDate());
        return days < 1 ? REFILL_DUE_MESSAGE : input.replace(DAYS_PLACEHOLDER, String.valueOf(days));
    }

    @Override
    protected String getAnalyticsEventName() {
        return "Order Refill";
    }

    @Override
    protected void callToAction() {
        super.callToAction();
        Intent intent = new Intent(context, RefillRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("epsilon_code", prescription.getAzMedication().getEpsilonCode());
        context.startActivity(intent);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PossibleRefillHomeCard) {
            PossibleRefillHomeCard that = (PossibleRefillHomeCard) o;
            return prescription != null && that.prescription != null
                    && prescription.getId().equals(that.prescription.getId());
        } else {
            return false;
        }
    }
}
