/*
 * Decides which dashboard cards to show by reading the user, the savings card, prescriptions and
 * their reminders from Realm, and exposes a stream that fires when any of those tables change.
 * loadHomeCards runs synchronously on the caller's thread: it always considers the today and setup
 * cards, and adds savings, refill, refill-status and reimbursement cards only when a SavingsCard
 * row exists. Each build method returns its own list; the lists are concatenated and then sorted,
 * so insertion order does not decide display order. observeAll only signals change, and callers
 * run loadHomeCards again to get the cards.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.content.Context;

import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.RefillStatus;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.dashboard.FailureRefillHomeCard;
import com.dorleza.azhelps.model.dashboard.HomeCard;
import com.dorleza.azhelps.model.dashboard.NoRemainingRefillsHomeCard;
import com.dorleza.azhelps.model.dashboard.OrderedRefillHomeCard;
import com.dorleza.azhelps.model.dashboard.PossibleRefillHomeCard;
import com.dorleza.azhelps.model.dashboard.ReimbursementHomeCard;
import com.dorleza.azhelps.model.dashboard.ReminderSetupHomeCard;
import com.dorleza.azhelps.model.dashboard.SavingsHistoryHomeCard;
import com.dorleza.azhelps.model.dashboard.SavingsSetupHomeCard;
import com.dorleza.azhelps.model.dashboard.TodayHomeCard;
import com.dorleza.azhelps.model.dashboard.UnusedRetailSavingsHomeCard;
import com.dorleza.azhelps.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class HomeCardsLoader {

    private final Context context;
    private final Realm realm;

    public HomeCardsLoader(Context context, Realm realm) {
        this.context = context;
        this.realm = realm;
    }

    private List<HomeCard> buildRefillCards(SavingsCard savingsCard) {
        List<HomeCard> cards = new ArrayList<>();
        // Only prescriptions with a refill reminder are queried, so getRefillReminder() below is
        // non-null.
        RealmResults<Prescription> prescriptions = realm.where(Prescription.class).isNotNull("refillReminder").findAll();

        for (Prescription prescription : prescriptions) {
            RefillReminder reminder = prescription.getRefillReminder();

            // Zero or negative remaining refills counts as none left; a count of 0 yields the
            // no-refills card, but only for users with savings history.
            boolean noRemainingRefills = reminder.getAutoRefillRemainingRefills() < 1;
            if (noRemainingRefills) {
                if (savingsCard.isHasSavingsHistory()) {
                    cards.add(new NoRemainingRefillsHomeCard(context, prescription, savingsCard));
                }
            } else {
                Date lastEligibleDate = reminder.getAutoRefillEligibleDate();
                // Overdue when daysFromToday returns 0 or less; any value of 1 or more means the
                // refill is not due yet.
                boolean refillOverdue = DateUtils.daysFromToday(lastEligibleDate) < 1;

                if (refillOverdue) {
                    Date lastRefillSubmittedDate = prescription.getLastRefillSubmittedDate();
                    // Counts as submitted only when a submitted date exists and
                    // daysBetween(eligible, submitted) is 0 or less; with no submitted date the
                    // possible-refill card is shown.
                    boolean refillSubmitted = lastRefillSubmittedDate != null && DateUtils.daysBetween(lastEligibleDate, lastRefillSubmittedDate) <= 0;

                    if (!refillSubmitted) {
                        cards.add(new PossibleRefillHomeCard(context, prescription));
                    }
                }
            }
        }

        return cards;
    }

    private List<HomeCard> buildSavingsCards(SavingsCard savingsCard, HealthCareCoverage healthCareCoverage, PharmacyPreference pharmacyPreference) {
        List<HomeCard> cards;

        // Three exclusive cases: not eligible gives no card; eligible without savings history
        // gives one unused-retail card, for retail pharmacy users only; eligible with history
        // gives one savings-history card per qualifying prescription.
        if (!healthCareCoverage.isEligibleForSavingsCard()) {
            cards = Collections.emptyList();
        } else if (!savingsCard.isHasSavingsHistory()) {
            cards = pharmacyPreference.isRetail() ? Collections.<HomeCard>singletonList(new UnusedRetailSavingsHomeCard(context)) : Collections.<HomeCard>emptyList();
        } else {
            cards = new ArrayList<>();

            RealmResults<Prescription> prescriptions = realm.where(Prescription.class).isNotNull("refillReminder").findAll();

            for (Prescription prescription : prescriptions) {
                RefillReminder reminder = prescription.getRefillReminder();
                boolean noRemainingRefills = reminder.getAutoRefillRemainingRefills() <= 0;
                // Needs daysFromToday above 0, while buildRefillCards treats below 1 as overdue,
                // so for one prescription these two date tests never hold together.
                boolean remindersStarted = DateUtils.daysFromToday(reminder.getAutoRefillEligibleDate()) > 0;

                if (!noRemainingRefills && remindersStarted) {
                    cards.add(new SavingsHistoryHomeCard(context, prescription, savingsCard));
                }
            }
        }
        return cards;
    }

    private List<HomeCard> buildReimbursementCards(SavingsCard savingsCard, PharmacyPreference pharmacyPreference) {
        // One reimbursement card only for mail-order users without savings history; otherwise an
        // empty list.
        return !savingsCard.isHasSavingsHistory() && pharmacyPreference.isMailOrder() ? Collections.<HomeCard>singletonList(new ReimbursementHomeCard(context)) : Collections.<HomeCard>emptyList();
    }

    private List<HomeCard> buildTodayCards(boolean hasNoTakeReminders) {
        // The today card appears only when at least one prescription has a take reminder.
        return hasNoTakeReminders ? Collections.<HomeCard>emptyList() : Collections.<HomeCard>singletonList(new TodayHomeCard(context));
    }

    private List<HomeCard> buildSetupCards(boolean hasNoTakeReminders, HealthCareCoverage healthCareCoverage, SavingsCard savingsCard) {
        List<HomeCard> cards = new ArrayList<>();

        // Savings setup is offered when no SavingsCard row exists yet but coverage allows one; for
        // a new user with no take reminders, both setup cards are added.
        if (savingsCard == null && healthCareCoverage.isEligibleForSavingsCard()) {
            cards.add(new SavingsSetupHomeCard(context));
        }

        if (hasNoTakeReminders) {
            cards.add(new ReminderSetupHomeCard(context));
        }

        return cards;
    }

    private <T extends RealmObject> Observable<RealmResults<T>> queryAll(Class<T> clazz) {
        // findAllAsync can emit before its query finishes, so the filters drop results that are
        // not loaded or no longer valid; skip(1) then drops the first result that passes, so
        // subscribers hear only of later changes.
        return realm.where(clazz)
                .findAllAsync()
                .asObservable()
                .filter(RealmDataFunc.getInstance())
                .filter(RealmListFunc.getInstance())
                .skip(1);
    }

    private boolean hasNoTakeReminders() {
        // Counts rows rather than loading them; true when no prescription has a take reminder.
        return (realm.where(Prescription.class).isNotNull("takeReminder").count() < 1);
    }

    private List<HomeCard> buildRefillStatusCards() {
        // Only prescriptions with a submitted refill can have a status card.
        RealmResults<Prescription> prescriptions = realm.where(Prescription.class).isNotNull("lastRefillSubmittedDate").findAll();
        List<HomeCard> cards = new ArrayList<>();
        for (Prescription prescription : prescriptions) {
            if (prescription.getLastRefillStatus() == RefillStatus.Status.FAILED) {
                Date submitted = prescription.getLastRefillSubmittedDate();
                Date warningDismissed = prescription.getLastRefillWarningDismissedDate();

                // Visible when the warning was never dismissed, or when daysBetween(dismissed,
                // submitted) is positive, which lets a later submission bring the warning back.
                boolean warningVisible = warningDismissed == null || DateUtils.daysBetween(warningDismissed, submitted) > 0;

                if (warningVisible) {
                    cards.add(new FailureRefillHomeCard(context, prescription));
                }
            } else if (prescription.getLastRefillStatus() == RefillStatus.Status.SUCCESS && prescription.getRefillReminder() != null) {
                // Shown while daysFromToday of the submission is above -3, so values of -2, -1 or
                // 0 qualify; unlike failure cards, success cards also need a refill reminder.
                boolean showSuccessCard = DateUtils.daysFromToday(prescription.getLastRefillSubmittedDate()) > -3;

                if (showSuccessCard) {
                    cards.add(new OrderedRefillHomeCard(context, prescription));
                }
            }
        }

        return cards;
    }

    public Observable<RealmResults> observeAll() {
        // Merges the change streams of the five tables the cards depend on; an emission from any
        // of them means the cards may need rebuilding.
        return Observable.merge(
                queryAll(Prescription.class),
                queryAll(RefillReminder.class),
                queryAll(SavingsCard.class),
                queryAll(TakeReminder.class),
                queryAll(User.class)
        );
    }

    public List<HomeCard> loadHomeCards() {
        List<HomeCard> cards = new ArrayList<>();
        boolean hasNoTakeReminders = hasNoTakeReminders();

        // findFirst gives null when the table is empty; a null savings card limits the result to
        // today and setup cards.
        SavingsCard savingsCard = realm.where(SavingsCard.class).findFirst();
        User user = realm.where(User.class).findFirst();

        HealthCareCoverage healthCareCoverage = User.getHealthCareCoverage(user);
        PharmacyPreference pharmacyPreference = User.getPharmacyPreference(user);

        cards.addAll(buildTodayCards(hasNoTakeReminders));
        cards.addAll(buildSetupCards(hasNoTakeReminders, healthCareCoverage, savingsCard));

        if (savingsCard != null) {
            cards.addAll(buildSavingsCards(savingsCard, healthCareCoverage, pharmacyPreference));
            cards.addAll(buildRefillCards(savingsCard));
            cards.addAll(buildRefillStatusCards());
            cards.addAll(buildReimbursementCards(savingsCard, pharmacyPreference));
        }

        // Order comes from HomeCard's Comparable implementation, not from the add order above.
        Collections.sort(cards);

        return cards;
    }
}
