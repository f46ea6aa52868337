/*
 * A refill-styled card with an ordered icon for a prescription whose refill was ordered. Its body
 * is filled with the pharmacy name and formatted phone number from the prescription's refill
 * reminder. callToAction is not overridden, so a tap only logs "View Pharmacy Info". Equality is
 * by prescription id.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.utils.AppUtils;

public class OrderedRefillHomeCard extends HomeCard {

    private static final String PHARMACY_NAME_PLACEHOLDER = "[pharmacy name]";
    private static final String PHARMACY_NUMBER_PLACEHOLDER = "[pharmacy phone]";

    private final Prescription prescription;
    private final RefillReminder refillReminder;

    public OrderedRefillHomeCard(Context context, Prescription prescription) {
        super(context);
        this.prescription = prescription;
        // The reminder is fetched once here, and formatBody reads its pharmacy fields when the
        // view is attached. The prescription must not be null.
        this.refillReminder = prescription.getRefillReminder();
    }

    @Override
    protected String getAnalyticsEventName() {
        return "View Pharmacy Info";
    }

    @Override
    protected String getCardName() {
        return "refill_ordered";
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
    protected int getIcon() {
        return R.drawable.ic_order_refilled;
    }

    @Override
    protected String formatBody(String input) {
        String pharmacyName = refillReminder.getPharmacyName();
        // The stored phone is passed through AppUtils.formatPhoneNumber before it replaces the
        // token.
        String pharmacyNumber = AppUtils.formatPhoneNumber(refillReminder.getPharmacyPhone());
        return input
                .replace(PHARMACY_NAME_PLACEHOLDER, pharmacyName)
                .replace(PHARMACY_NUMBER_PLACEHOLDER, pharmacyNumber);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderedRefillHomeCard) {
            OrderedRefillHomeCard that = (OrderedRefillHomeCard) o;
            // Cards with null prescriptions never compare equal.
            return prescription != null && that.prescription != null
                    && prescription.getId().equals(that.prescription.getId());
        } else {
            return false;
        }
    }
}
