/*
 * A refill-styled card for a prescription with no fills remaining. Its title is filled with the
 * amount and date of the savings card's last transaction. Tapping it logs analytics and opens the
 * refill request screen for the medication's code. Two cards are equal by prescription id alone;
 * the savings card plays no part in equality.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.ui.activity.RefillRequestActivity;
import com.dorleza.azhelps.utils.DateUtils;

/**
 * Home card for a prescription that has no fills remaining.
 */
public class NoRemainingRefillsHomeCard extends HomeCard{

    /**
     * These are literal tokens in the stored card title. String.replace matches them as plain
     * text, so the brackets and $ need no escaping.
     */
    private static final String SAVINGS_AMOUNT_PLACEHOLDER = "[$XX]";
    private static final String SAVINGS_DATE_PLACEHOLDER = "[day, month date]";

    private final Prescription prescription;
    private final SavingsCard savingsCard;

    public NoRemainingRefillsHomeCard(@NonNull Context context, Prescription prescription, SavingsCard savingsCard) {
        super(context);
        this.prescription = prescription;
        this.savingsCard = savingsCard;
    }

    @Override
    protected String getAnalyticsEventName() {
        return "Refill Status";
    }

    @Override
    protected String getCardName() {
        return "no_fills_remaining";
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
    protected String formatTitle(String input) {
        // Each token is replaced everywhere it appears. For example, "Save [$XX]" with amount
        // "$25" becomes "Save $25", and the date token gets DateUtils.formatShortMonthDay's
        // output. String.replace throws on a null replacement, so both values must be present.
        String savingsAmountString = savingsCard.getLastTransactionAmount();
        String savingsDateString = DateUtils.formatShortMonthDay(savingsCard.getLastTransactionDate());
        return input
                .replace(SAVINGS_AMOUNT_PLACEHOLDER, savingsAmountString)
                .replace(SAVINGS_DATE_PLACEHOLDER, savingsDateString);
    }

    @Override
    protected void callToAction() {
        // super logs the "Refill Status" tap before the screen opens.
        super.callToAction();
        Intent intent = new Intent(context, RefillRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the failure card, no rejection flag is added, and the prescription is not
        // modified.
        intent.putExtra("epsilon_code", prescription.getAzMedication().getEpsilonCode());
        context.startActivity(intent);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NoRemainingRefillsHomeCard) {
            NoRemainingRefillsHomeCard that = (NoRemainingRefillsHomeCard) o;
            return prescription != null && that.prescription != null
                    && prescription.getId().equals(that.prescription.getId());
        } else {
            return false;
        }
    }
}
