/*
 * Picks which savings benefit card to show, if any, based on the first stored User. It returns
 * null unless the user finished registration, has coverage other than MEDICARE_MEDICAID, and holds
 * a savings card.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.support.v4.app.Fragment;

import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;

import io.realm.Realm;

public class SavingsFragmentFactory {
    private final Realm realm;

    public SavingsFragmentFactory(Realm realm) {
        this.realm = realm;
    }

    public Fragment createFragment() {
        User user = realm.where(User.class).findFirst();

        SubscriptionFragment fragment = null;

        if (user.isDidCompleteRegistration()) {
            HealthCareCoverage healthCareCoverage = User.getHealthCareCoverage(user);

            if (healthCareCoverage != HealthCareCoverage.MEDICARE_MEDICAID) {
                SavingsCard savingsCard = user.getSavingsCard();

                if (savingsCard != null) {
                    PharmacyPreference pharmacyPreference = User.getPharmacyPreference(user);

                    // Retail is tested first. A retail user with no savings history gets the
                    // retail card. A retail user who already has history falls through to the
                    // mail-order test, and gets null unless that user is also mail-order and has
                    // not visited mail-order reimbursement.
                    if (pharmacyPreference.isRetail() && !savingsCard.isHasSavingsHistory()) {
                        fragment = new RetailSavingsBenefitFragment();
                    } else if (pharmacyPreference.isMailOrder() && !user.isDidVisitMailOrderReimbursement()) {
                        fragment = new MailOrderSavingsBenefitFragment();
                    }
                }
            }
        }

        return fragment;
    }
}
