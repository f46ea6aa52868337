/*
 * Drives SignUpActivity under Robolectric against the test server that AppTest provides. Each test
 * builds the activity and waits for the medication list adapter. It then ticks rows, answers the
 * indication chooser or the load-failure dialog, and checks the list, the complete-setup button
 * and the Prescription rows stored in Realm. A row whose medication has several indications opens
 * a MedicationSelectionDialog, which is found by its TAG; a plain row is ticked at once. The last
 * test stops the shared server before the activity starts, restarts it before retrying, and
 * reassigns the inherited server field.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

public class SignUpActivityTest extends AppTest {

    private SignUpActivity signUp;

    /**
     * setup() runs the whole lifecycle, but the adapter is only there once the served list has
     * arrived, so tests must wait for it before touching rows.
     */
    private void start() {
        signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        waitFor(() -> signUp.listView.getAdapter() != null);
    }

    /** Ticks the row of a medication with several indications, which opens the chooser. */
    private MedicationSelectionDialog tickWithChooser(int position) {
        shadowOf(signUp.listView).performItemClick(position);
        // Idling the main looper runs the work the click posted, so the chooser fragment is
        // committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (MedicationSelectionDialog) signUp.getSupportFragmentManager()
                .findFragmentByTag(MedicationSelectionDialog.TAG);
    }

    @Test
    public void listsServedMedicationsAndSavesPrescriptionsWithTheirIndications() {
        start();
        // Three medications are served; position 2 is the one whose tick opens the chooser in both
        // tests below.
        assertEquals(3, signUp.listView.getCount());
        assertEquals("BREATHALIS®", ((Medication) signUp.listView.getItemAtPosition(2)).getBrandName());

        // Row 0 opens no dialog: the click ticks it directly, and one pick is enough to enable the
        // complete-setup button.
        shadowOf(signUp.listView).performItemClick(0);
        assertTrue(signUp.completeSetupButton.isEnabled());
        // All three rows are laid out, so getChildAt(0) below is the view for position 0 and its
        // background shows the picked colour.
        assertEquals(2, signUp.listView.getLastVisiblePosition());
        assertEquals(signUp.getResources().getColor(R.color.medication_picked),
                ((ColorDrawable) signUp.listView.getChildAt(0).getBackground().getCurrent()).getColor());
        MedicationSelectionDialog chooser = tickWithChooser(2);
        // Picks the second indication in the chooser's own list before confirming with continue.
        shadowOf((ListView) chooser.getView().findViewById(android.R.id.list)).performItemClick(1);
        chooser.getView().findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Completing saves the two picks as Prescriptions and finishes with RESULT_OK; the idle
        // lets that posted work run before the checks.
        signUp.completeSetupButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(signUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        // Keyed by each prescription's code, so the checks do not depend on Realm's result order;
        // two entries means one prescription per ticked row.
        Map<String, String> indications = new HashMap<>();
        for (Prescription prescription : realm().where(Prescription.class).findAll()) {
            indications.put(prescription.getAzMedication().getEpsilonCode(), prescription.getIndication());
        }
        assertEquals(2, indications.size());
        assertEquals("High Cholesterol", indications.get("CRT"));
        assertEquals("COPD", indications.get("BRT"));
    }

    @Test
    public void closingTheIndicationChooserUnticksTheMedication() {
        start();
        MedicationSelectionDialog chooser = tickWithChooser(2);
        assertTrue(signUp.listView.isItemChecked(2));
        // Closing the chooser instead of continuing must untick row 2, which leaves nothing picked
        // and so disables the button again.
        chooser.getView().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(signUp.listView.isItemChecked(2));
        assertFalse(signUp.completeSetupButton.isEnabled());
    }

    @Test
    public void failedLoadOffersRetryThatLoadsTheList() throws Exception {
        // Stopping the server before the build makes the first load fail, which shows the retry
        // dialog the test waits for.
        server.stop(0);
        signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // Restarted on the default port before retry is clicked, so the second request succeeds;
        // the field now holds the new server.
        server = AppServer.start(AppServer.DEFAULT_PORT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> signUp.listView.getAdapter() != null);
        assertEquals(3, signUp.listView.getCount());
    }
}
