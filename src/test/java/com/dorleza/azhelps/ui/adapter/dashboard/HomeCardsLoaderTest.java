/*
 * Builds a HomeCardsLoader over the test Realm and checks which home cards it picks as the stored
 * User and prescriptions change. cards() reduces each card to its class name without HomeCard and
 * sorts the names. That way assertions compare kinds, repeats included, and not the loader's
 * order. user() rewrites the coverage, pharmacy and savings card of the first stored user.
 * prescription() adds one prescription with a refill reminder and an optional last refill status.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import static org.junit.Assert.assertEquals;

import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.RefillStatus;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.dashboard.HomeCard;

import io.realm.Realm;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class HomeCardsLoaderTest extends UserAppTest {

    private Realm realm;

    /** The names of the cards the loader picks, in alphabetical order. */
    private List<String> cards() {
        List<String> names = new ArrayList<>();
        for (HomeCard card : new HomeCardsLoader(app, realm).loadHomeCards()) {
            names.add(card.getClass().getSimpleName().replace("HomeCard", ""));
        }
        Collections.sort(names);
        return names;
    }

    private void user(HealthCareCoverage coverage, PharmacyPreference pharmacy, SavingsCard card) {
        realm.executeTransaction(r -> {
            User user = realm.where(User.class).findFirst();
            user.setHealthCoverage(coverage.getStringRepresentation());
            user.setPharmacyPreference(pharmacy.getStringRepresentation());
            // The card is copied into Realm inside the same transaction before being linked; null
            // clears it.
            user.setSavingsCard(card == null ? null : r.copyToRealm(card));
        });
    }

    private static Date days(int fromToday) {
        // Adds an hour on top of whole days, so days(-1) is 23 hours ago and days(5) is five days
        // and one hour ahead.
        return new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(fromToday) + TimeUnit.HOURS.toMillis(1));
    }

    private void prescription(int refillsLeft, int eligibleInDays, RefillStatus.Status status) {
        Prescription prescription = new Prescription();
        prescription.setId(UUID.randomUUID().toString());
        RefillReminder refill = new RefillReminder();
        refill.setAutoRefillRemainingRefills(refillsLeft);
        refill.setAutoRefillEligibleDate(days(eligibleInDays));
        prescription.setRefillReminder(refill);
        // A last status is only set together with a submitted date of now.
        if (status != null) {
            prescription.setLastRefillStatus(status);
            prescription.setLastRefillSubmittedDate(new Date());
        }
        realm.executeTransaction(r -> r.copyToRealm(prescription));
    }

    @Test
    public void setupAndSavingsCardsFollowCoverageCardAndReminders() {
        realm = startedApp(false);
        // With no prescriptions, only the reminder and savings setup cards show.
        assertEquals(List.of("ReminderSetup", "SavingsSetup"), cards());

        Prescription prescription = new Prescription();
        prescription.setId("taken");
        // A prescription with a take reminder replaces the reminder setup card with Today.
        prescription.setTakeReminder(new TakeReminder());
        realm.executeTransaction(r -> r.copyToRealm(prescription));
        assertEquals(List.of("SavingsSetup", "Today"), cards());

        // Medicare-medicaid coverage with no card drops the savings setup card.
        user(HealthCareCoverage.MEDICARE_MEDICAID, PharmacyPreference.RETAIL_PHARMACY, null);
        assertEquals(List.of("Today"), cards());

        SavingsCard card = new SavingsCard();
        card.setMemberId("10000000001");
        // Commercial coverage, retail pharmacy and a card give the unused retail savings card.
        user(HealthCareCoverage.COMMERCIAL, PharmacyPreference.RETAIL_PHARMACY, card);
        assertEquals(List.of("Today", "UnusedRetailSavings"), cards());

        // The same with mail order gives the reimbursement card instead.
        user(HealthCareCoverage.COMMERCIAL, PharmacyPreference.MAIL_ORDER_PHARMACY, card);
        assertEquals(List.of("Reimbursement", "Today"), cards());
    }

    @Test
    public void refillCardsFollowEachPrescriptionsRefillState() {
        realm = startedApp(false);
        SavingsCard card = new SavingsCard();
        card.setMemberId("10000000001");
        card.setHasSavingsHistory(true);
        user(HealthCareCoverage.COMMERCIAL, PharmacyPreference.RETAIL_PHARMACY, card);

        // Five refill states: none left, eligible since yesterday, eligible in five days, a failed
        // order and a successful order.
        prescription(0, 5, null);
        prescription(2, -1, null);
        prescription(2, 5, null);
        prescription(2, 5, RefillStatus.Status.FAILED);
        prescription(2, 5, RefillStatus.Status.SUCCESS);

        // Repeats are kept, so all three SavingsHistory cards are counted.
        assertEquals(List.of("FailureRefill", "NoRemainingRefills", "OrderedRefill", "PossibleRefill",
                "ReminderSetup", "SavingsHistory", "SavingsHistory", "SavingsHistory"), cards());
    }
}
