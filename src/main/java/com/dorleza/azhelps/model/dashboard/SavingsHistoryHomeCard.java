/*
 * Home card for one prescription that shows the latest savings-card transaction in its title and
 * the days until the prescription's auto-refill eligibility in its body. The refill reminder is
 * taken from the prescription in the constructor and kept in a field for formatBody. Both format
 * methods swap fixed bracketed placeholders in the text they are given. Tapping the card opens the
 * savings history screen.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.content.Intent;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.ui.activity.SavingsHistoryActivity;
import com.dorleza.azhelps.utils.DateUtils;

public class SavingsHistoryHomeCard extends HomeCard {

    private static final String DAYS_PLACEHOLDER = "[XX]";

    private final Prescription prescription;
    private final RefillReminder refill;
    private final SavingsCard savingsCard;

    /**
     * The placeholders are matched literally, brackets included, and String.replace substitutes
     * every occurrence, so incoming text must contain them exactly as written here.
     */
    private static final String SAVINGS_DATE_PLACEHOLDER = "[day, month date]";
    private static final String SAVINGS_AMOUNT_PLACEHOLDER = "[$XX]";


    /**
     * The prescription must not be null, because its refill reminder is read here and a null would
     * throw NullPointerException.
     */
    public SavingsHistoryHomeCard(Context context, Prescription prescription, SavingsCard savingsCard) {
        super(context);

        this.prescription = prescription;
        this.refill = prescription.getRefillReminder();
        this.savingsCard = savingsCard;
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.REFILL;
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.SAVINGS;
    }

    @Override
    protected void callToAction() {
        // The base behaviour runs before the new screen is started.
        super.callToAction();

        Intent intent = new Intent(context, SavingsHistoryActivity.class);
        // Lets startActivity work even when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SavingsHistoryHomeCard) {
            SavingsHistoryHomeCard card = (SavingsHistoryHomeCard) obj;
            // Cards match only when both are of this class, both hold a prescription and the
            // prescription ids are equal; every other case returns false.
            if ((prescription != null) && (card.prescription != null)) {
                return prescription.getId().equals(card.prescription.getId());
            }
        }
        return false;
    }

    @Override
    protected String getCardName() {
        return "refill_not_yet_eligible";
    }

    @Override
    protected String getAnalyticsEventName() {
        return "View Savings History";
    }

    @Override
    protected String formatBody(String text) {
        // Example: if daysFromToday returns 5, "Refill in [XX] days" becomes "Refill in 5 days".
        return text.replace(DAYS_PLACEHOLDER, String.valueOf(DateUtils.daysFromToday(refill.getAutoRefillEligibleDate())));
    }


    @Override
    protected String formatTitle(String text) {
        String lastTransactionAmount = savingsCard.getLastTransactionAmount();
        String lastTransactionDate = DateUtils.formatShortMonthDay(savingsCard.getLastTransactionDate());

        // The amount is substituted first, then the date; a null amount or formatted date makes
        // replace throw NullPointerException.
        return text.replace(SAVINGS_AMOUNT_PLACEHOLDER,lastTransactionAmount)
                .replace(SAVINGS_DATE_PLACEHOLDER, lastTransactionDate);
    }
}
