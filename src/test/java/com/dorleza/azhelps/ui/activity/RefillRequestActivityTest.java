/*
 * Robolectric tests of the refill request screen against the app server reached through retrofit.
 * The refill calls are keyed by the member id on the started user's savings card. open builds the
 * screen and waits for its progress view to hide, so each assertion reads the screen after its
 * refill check has settled, whether it succeeded or failed. The tests also call RefillService
 * directly to order refills or to synchronize, then read the prescription back from the realm to
 * see what was stored.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.MedicationRefillResponse;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.RefillStatus;
import com.dorleza.azhelps.model.User;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RefillRequestActivityTest extends UserAppTest {

    /**
     * A progress view that is GONE marks the end of loading, on success and on failure alike,
     * which the failed-check case depends on.
     */
    private RefillRequestActivity open(Intent intent) {
        RefillRequestActivity refill = Robolectric.buildActivity(RefillRequestActivity.class, intent).setup().get();
        waitFor(() -> refill.progressView.getVisibility() == View.GONE);
        return refill;
    }

    /**
     * The code must match the medication prescribed in each test, because the screen looks up the
     * refill by this extra.
     */
    private Intent refillOfCrt() {
        return new Intent(app, RefillRequestActivity.class).putExtra("epsilon_code", "CRT");
    }

    /**
     * Builds a new service for each call, on the base class's retrofit and realm.
     */
    private RefillService refillService() {
        return new RefillService(retrofit(), realm());
    }

    @Test
    public void checkShowsThePharmacyAndTheOrderIsPlacedAndStored() {
        // startedApp(true) yields a user who has a savings card. Its member id is what the direct
        // service calls below use.
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        prescribe("CRT");
        RefillRequestActivity refill = open(refillOfCrt());
        assertEquals("Main Street Pharmacy", refill.pharmacyName.getText().toString());
        assertEquals("Refills remaining: 3", refill.refillsRemaining.getText().toString());
        assertEquals("Order Refill", refill.ctaButton.getText().toString());
        // The map is shown by calling the method directly with fixed coordinates, and a MapView
        // must then be the first child of the container.
        refill.showPharmacyMap(new com.google.android.gms.maps.model.LatLng(39.78, -89.65));
        assertTrue(refill.mapContainer.getChildAt(0) instanceof com.google.android.gms.maps.MapView);

        refill.ctaButton.performClick();
        waitFor(() -> refill.refillConfirmedView.getVisibility() == View.VISIBLE);

        // The order lowers the count from 3 to 2 on screen. The service is then asked again to
        // confirm that the server also reports 2.
        assertEquals("Refills remaining: 2", refill.refillsRemaining.getText().toString());
        assertNotNull(realm().where(Prescription.class).findFirst().getLastRefillSubmittedDate());
        // A one-element array lets the subscriber lambda store the asynchronous response, and
        // waitFor polls until it is set.
        MedicationRefillResponse[] check = new MedicationRefillResponse[1];
        refillService().getRefill(memberId, "CRT").subscribe(response -> check[0] = response);
        waitFor(() -> check[0] != null);
        assertEquals(2, check[0].getRefillsRemaining());
    }

    @Test
    public void noRefillsLeftRejectedAndFailedCheckShowTheirStates() {
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        prescribe("CRT");
        // Three orders in a row use up the three refills. The bound is copied into before on each
        // pass because the lambda needs an effectively final value. For example, at i = 0 the wait
        // ends once left drops below 3, and at i = 2 once it drops below 1.
        Integer[] left = {3};
        for (int i = 0; i < 3; i++) {
            refillService().orderRefill(memberId, "CRT").subscribe(n -> left[0] = n);
            int before = 3 - i;
            waitFor(() -> left[0] < before);
        }
        // With no refills left, the screen shows the status view and turns the button into Close.
        RefillRequestActivity noneLeft = open(refillOfCrt());
        assertEquals(View.VISIBLE, noneLeft.refillStatusView.getVisibility());
        assertEquals("Close", noneLeft.ctaButton.getText().toString());

        // The rejection extra shows the rejected view, and its button starts an intent whose data
        // is a tel: URI.
        RefillRequestActivity rejected = open(refillOfCrt().putExtra("is_refill_rejection", true));
        assertEquals(View.VISIBLE, rejected.refillRejectedView.getVisibility());
        rejected.ctaButton.performClick();
        assertEquals("tel:2175550123", shadowOf(rejected).getNextStartedActivity().getDataString());

        // Replacing the member id inside a transaction makes the refill check fail, so the screen
        // hides its content and shows the check-failed view.
        Realm realm = realm();
        realm.beginTransaction();
        realm.where(User.class).findFirst().getSavingsCard().setMemberId("00000000000");
        realm.commitTransaction();
        RefillRequestActivity failed = open(refillOfCrt());
        assertEquals(View.VISIBLE, failed.refillCheckFailedView.getVisibility());
        assertEquals(View.GONE, failed.contentView.getVisibility());
    }

    @Test
    public void synchronizingMarksEligibilityThenStoresTheServersRefillStatus() {
        startedApp(true);
        prescribe("CRT");

        // The first sync marks the prescription eligible and creates its refill reminder. The test
        // waits for that reminder before the second sync, which then stores the server's SUCCESS
        // status and pharmacy name.
        refillService().synchronizeAutoRefillPrescriptions();
        waitFor(() -> realm().where(Prescription.class).findFirst().getRefillReminder() != null);
        assertTrue(realm().where(Prescription.class).findFirst().isEligibleForAutoRefill());
        refillService().synchronizeAutoRefillPrescriptions();

        waitFor(() -> realm().where(Prescription.class).findFirst().getLastRefillStatus() == RefillStatus.Status.SUCCESS);
        assertEquals("Main Street Pharmacy", realm().where(Prescription.class).findFirst().getRefillReminder().getPharmacyName());
    }
}
