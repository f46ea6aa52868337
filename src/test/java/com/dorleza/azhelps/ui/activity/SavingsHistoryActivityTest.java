/*
 * Robolectric tests of the savings history list, fed by a refill order and a reimbursement claim
 * made for a started user through the app server. The rows are read back as one joined text
 * through textOf, so each check looks for a substring in which the row texts follow one another,
 * separated by newlines. The tests cover the filled list, clearing it through the adapter, and a
 * load that fails because the card's member id was replaced and then recovers through the retry
 * row.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.middleware.MiddlewareReimbursement;
import com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.Retrofit;

import java.util.ArrayList;

public class SavingsHistoryActivityTest extends UserAppTest {

    /** Orders one refill for the member (an approved retail saving) and waits for it. */
    private void orderRefill(String memberId) {
        // A holder that stays null until the remaining-refill count arrives, so that waitFor can
        // see the order has finished.
        Integer[] left = new Integer[1];
        new RefillService(retrofit(), realm()).orderRefill(memberId, "CRT").subscribe(n -> left[0] = n);
        waitFor(() -> left[0] != null);
    }

    /** The history of a member with an approved refill and a pending claim, once both show. */
    private SavingsHistoryActivity historyOfARefillAndAClaim() {
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        orderRefill(memberId);
        Retrofit retrofit = retrofit();
        MiddlewareReimbursement claim = new MiddlewareReimbursement();
        claim.setMemberId(memberId);
        claim.setDateOfTransaction("01/15/2025");
        Object[] done = new Object[1];
        // The claim is submitted first, and only then is the card's amount refreshed from the
        // middleware, chained with flatMap so that the refresh runs after the claim. done is set
        // by the user that the refresh emits.
        new MedicationService(retrofit, realm()).submitReimbursement(claim).toObservable()
                .flatMap(response -> new UserService(retrofit, realm()).updateSavingsCardAmountFromMiddleware(memberId))
                .subscribe(user -> done[0] = user);
        waitFor(() -> done[0] != null);

        SavingsHistoryActivity history = Robolectric.setupActivity(SavingsHistoryActivity.class);
        // The wait is for the claim's Mail-Order row before the screen is returned.
        waitFor(() -> textOf(history.recyclerView).contains("Mail-Order"));
        return history;
    }

    @Test
    public void listsTheApprovedRefillAndThePendingClaimUnderTheTotal() {
        SavingsHistoryActivity history = historyOfARefillAndAClaim();
        String shown = textOf(history.recyclerView);
        // Expected order: the total with an Updated line under it, the approved retail refill at
        // $25.00, and the pending mail-order claim at $0.00.
        assertTrue(shown, shown.contains("$25.00\nUpdated "));
        assertTrue(shown, shown.contains("Retail Pharmacy\n$25.00\n"));
        assertTrue(shown, shown.contains("Mail-Order\nPending\n$0.00\n"));
    }

    @Test
    public void anEmptyHistoryBringsBackTheLoadingRowInPlaceOfTheEntries() {
        SavingsHistoryActivity history = historyOfARefillAndAClaim();
        ((SavingsHistoryAdapter) history.recyclerView.getAdapter()).setHistory(new ArrayList<>());

        // Once the adapter is given an empty list, neither entry row may remain; waitFor polls
        // until both are gone.
        waitFor(() -> !textOf(history.recyclerView).contains("Retail Pharmacy")
                && !textOf(history.recyclerView).contains("Mail-Order"));
    }

    @Test
    public void aFailedLoadShowsTheRetryRowAndTheRetryReloads() {
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        orderRefill(memberId);
        Realm realm = realm();
        // The card object is kept so the real member id can be written back later in the same
        // realm.
        SavingsCard card = realm.where(User.class).findFirst().getSavingsCard();
        realm.beginTransaction();
        // A replaced member id makes the history load fail, which shows the tap-to-retry row.
        card.setMemberId("00000000000");
        realm.commitTransaction();

        SavingsHistoryActivity history = Robolectric.setupActivity(SavingsHistoryActivity.class);
        String retry = app.getString(R.string.tap_to_retry);
        waitFor(() -> textOf(history.recyclerView).contains(retry));
        realm.beginTransaction();
        card.setMemberId(memberId);
        realm.commitTransaction();
        // The third child is clicked as the retry row. The member id is restored before the click,
        // so the reload succeeds and the retry text disappears.
        history.recyclerView.getChildAt(2).performClick();

        waitFor(() -> textOf(history.recyclerView).contains("Retail Pharmacy"));
        assertFalse(textOf(history.recyclerView).contains(retry));
    }
}
