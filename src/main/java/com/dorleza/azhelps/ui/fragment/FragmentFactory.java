/*
 * Maps a navigation tab to a new fragment instance, reading the stored User and prescriptions from
 * the injected Realm to pick the Savings and Profile variants. createFragment dispatches on the
 * tab, while createSavingsFragment and createProfileFragment query Realm on every call, so the
 * choice reflects the stored data at that moment.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.v4.app.Fragment;

import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

public class FragmentFactory {
    private final io.realm.Realm realm;

    public FragmentFactory(io.realm.Realm realm) {
        this.realm = realm;
    }

    private User getUser() {
        // Takes the first stored User; the savings and profile paths call methods on the result
        // directly, so they require a User to be stored.
        return realm.where(User.class).findFirst();
    }

    // True when no stored prescription has an AZ medication attached
    private boolean hasNoMedications() {
        return realm.where(Prescription.class).isNotNull("azMedication").count() == 0;
    }

    public Fragment createFragment(NavigationTab tab) {
        // A tab with no matching case leaves this null, and null is returned.
        Fragment tabFragment = null;
        switch (tab) {
            case DASHBOARD:
                tabFragment = DashboardFragment.newInstance();
                break;
            case REMINDERS:
                tabFragment = RemindersFragment.newInstance(false);
                break;
            case RX_INFO:
                tabFragment = RxInfoFragment.newInstance(false);
                break;
            case SAVINGS:
                tabFragment = createSavingsFragment();
                break;
            case PROFILE:
                tabFragment = createProfileFragment();
                break;
        }

        return tabFragment;
    }

    private Fragment createSavingsFragment() {
        final User user = getUser();

        // Checks run in priority order and the first match wins: a user with the registration
        // error flag gets RegistrationErrorFragment even with no medications, and a
        // Medicare/Medicaid user who completed registration gets NoSavingsCardFragment even if a
        // savings card is stored.
        if (user.isShowRegistrationErrorPage()) {
            return RegistrationErrorFragment.newInstance();
        } else if (hasNoMedications()) {
            return SavingsNoMedicationsFragment.newInstance();
        } else if (User.getHealthCareCoverage(user) == HealthCareCoverage.MEDICARE_MEDICAID && user.isDidCompleteRegistration()) {
            return NoSavingsCardFragment.newInstance();
        } else if (user.getSavingsCard() == null) {
            return SavingsFragment.newInstance();
        } else {
            return SavingsCardFragment.newInstance();
        }
    }

    private Fragment createProfileFragment() {
        if (getUser().isDidCompleteRegistration()) {
            return ProfileFragment.newInstance();
        } else {
            return ProfileFragmentNotSetSavings.newInstance();
        }
    }
}
