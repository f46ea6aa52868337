/*
 * Drives adding, renaming and deleting medications through the create, edit-list and rename
 * screens, and checks Realm and the requests the server received. add clicks one row of the create
 * list and waits for the screen to finish with RESULT_OK. deleteFirst checks the first row,
 * deletes it and confirms the dialog. sentMedications scans the recorded requests for the last PUT
 * that carried a medications update. Tests that read requests start recording before the app is
 * started.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationHistory;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.google.gson.JsonParser;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CreatePrescriptionActivityTest extends UserAppTest {

    /**
     * The row picks the medication: on a fresh list row 1 gives CRT and row 2 gives GLC. Once CRT
     * is prescribed, row 1 gives GLC, as the deletion test's asserts show.
     */
    private void add(int row) {
        CreatePrescriptionActivity create = Robolectric.buildActivity(CreatePrescriptionActivity.class).setup().get();
        // Looks the holder up right after setup, so the list must already be laid out with that
        // row.
        click(((RecyclerView) create.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(row).itemView);
        waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    private void deleteFirst() {
        EditPrescriptionsActivity edit = Robolectric.buildActivity(EditPrescriptionsActivity.class).setup().get();
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Ticking the row's checkable container selects it for the delete button. The positive
        // button of the confirmation dialog carries out the delete.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkableContainer));
        click(edit.findViewById(R.id.deleteButton));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(edit::isFinishing);
    }

    /** The medication codes of the last PUT v1/users/{id} that sent medications. */
    private String sentMedications(List<String> requests, String userId) {
        // Stays null when no matching request was recorded. A later match overwrites an earlier
        // one, so the last PUT wins.
        String sent = null;
        for (String request : requests) {
            // The space after the id keeps a longer id with the same prefix from matching.
            if (request.startsWith("PUT /v1/users/" + userId + " ") && request.contains("\"updates\":{\"medications\"")) {
                // The JSON body starts at the request's first brace; only the medications array of
                // its updates object is returned, as text.
                sent = JsonParser.parseString(request.substring(request.indexOf('{'))).getAsJsonObject()
                        .getAsJsonObject("updates").getAsJsonArray("medications").toString();
            }
        }
        return sent;
    }

    @Test
    public void addedMedicationIsStoredSentForTheRegisteredUserAndListed() throws Exception {
        List<String> requests = recordRequests();
        Realm realm = startedApp(true);

        add(1);

        Prescription saved = realm.where(Prescription.class).findFirst();
        assertEquals("CRT", saved.getAzMedication().getEpsilonCode());
        assertEquals("High Cholesterol", saved.getIndication());
        // Adding also flags the catalogue medication as prescribed and writes exactly one history
        // entry for its code.
        assertTrue(realm.where(Medication.class).equalTo("epsilonCode", "CRT").findFirst().getHasPrescription());
        assertEquals(1, realm.where(MedicationHistory.class).equalTo("medicationCode", "CRT").count());
        String sent = sentMedications(requests, realm.where(User.class).findFirst().getServerId());
        assertTrue(sent, sent.contains("\"code\":\"CRT\""));

        // The deep_link_path extra opens the medications tab, where the brand name LIPIVEX has to
        // appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("deep_link_path", "/medications")).setup().get();
        waitFor(() -> textOf(main.getWindow().getDecorView()).contains("LIPIVEX"));
    }

    @Test
    public void customMedicationIsStoredAndRenamed() {
        Realm realm = startedApp(false);
        CreatePrescriptionActivity create = Robolectric.buildActivity(CreatePrescriptionActivity.class).setup().get();
        RecyclerView list = create.findViewById(R.id.recyclerView);
        EditText name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.genericMedicationInput);
        View save = create.findViewById(R.id.saveButton);
        // Save stays hidden until a name is typed.
        assertEquals(View.GONE, save.getVisibility());
        // Appending one character at a time fires the input's text listener on every change.
        for (char typed : "Vitamin D".toCharArray()) {
            name.append(String.valueOf(typed));
        }
        // Runs the posted work that shows the save button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, save.getVisibility());
        click(create.findViewById(R.id.saveButton));
        waitFor(create::isFinishing);
        assertEquals("Vitamin D", realm.where(Prescription.class).findFirst().getUserMedication().getName());

        EditPrescriptionsActivity edit = Robolectric.buildActivity(EditPrescriptionsActivity.class).setup().get();
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editPrescriptionMedicationName));
        // The rename screen is built from the intent the edit list started when the name was
        // clicked.
        EditUserMedicationActivity rename = Robolectric.buildActivity(EditUserMedicationActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.userMedicationNewName)).setText("Vitamin D3");
        // Lets the name change reach the screen before save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(rename.findViewById(R.id.saveButton));
        waitFor(rename::isFinishing);
        assertEquals("Vitamin D3", realm.where(Prescription.class).findFirst().getUserMedication().getName());
    }

    @Test
    public void deletedMedicationIsRemovedLocallyAndOnTheServer() throws Exception {
        List<String> requests = recordRequests();
        Realm realm = startedApp(true);
        add(1);
        // The second add(1) stores GLC, because CRT is already prescribed, so the first row of the
        // edit list is the one deleted.
        add(1);

        deleteFirst();

        assertEquals(1, realm.where(Prescription.class).count());
        assertEquals("GLC", realm.where(Prescription.class).findFirst().getAzMedication().getEpsilonCode());
        assertFalse(realm.where(Medication.class).equalTo("epsilonCode", "CRT").findFirst().getHasPrescription());
        String sent = sentMedications(requests, realm.where(User.class).findFirst().getServerId());
        // After the delete, the update sends only the remaining GLC.
        assertTrue(sent, sent.contains("\"code\":\"GLC\"") && !sent.contains("CRT"));
    }

    @Test
    public void medicationIsAddedAndDeletedLocallyWhenTheServerCannotBeReached() {
        Realm realm = startedApp(true);
        // Stops the server at once. The add and delete below must still change Realm without any
        // server answer.
        server.stop(0);

        add(2);
        assertEquals("GLC", realm.where(Prescription.class).findFirst().getAzMedication().getEpsilonCode());

        deleteFirst();
        assertEquals(0, realm.where(Prescription.class).count());
    }
}
