/*
 * Drives CreateReminderActivity through its list of rows. The tests cover creating take and refill
 * reminders, editing and deleting them, refusing an incomplete form, a weekly time, and the
 * auto-refill link that enrols the user on the server. The helpers share the screen field.
 * openFrom clicks a row or button in a host, builds the reminder screen from the host's next
 * started intent and waits for a given row count. row scrolls to a position and idles before
 * returning the bound item. select and picker act on a row's spinner or open its picker dialog.
 * Results are read after the main looper has idled.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.LocalNotificationService;
import com.dorleza.azhelps.model.CreateReminderSection;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.model.Reminders;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.Realm;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import server.AppServer;

public class CreateReminderActivityTest extends AppTest {

    /**
     * The reminder screen under test, set by openFrom or directly. row, select, picker and save
     * all act on it.
     */
    private CreateReminderActivity screen;

    private View row(int position) {
        // Idles before scrolling so pending adapter changes land, and again after so the holder at
        // the position is bound.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private void select(int position, int spinnerId, int choice) {
        ((Spinner) row(position).findViewById(spinnerId)).setSelection(choice);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object picker(int position) {
        row(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clicked row shows its picker as a framework fragment tagged with the row's position.
        // Object covers both the time and the date picker.
        return screen.getFragmentManager().findFragmentByTag(String.valueOf(position));
    }

    /** Opens the reminder screen as the clicked list row or button asks for it. */
    private void openFrom(Activity host, View clicked, int rows) {
        clicked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen = Robolectric.buildActivity(CreateReminderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the screen has loaded its rows, which shows the intent selected the expected
        // section.
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == rows);
    }

    private void save() {
        screen.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newTakeAndRefillReminderIsSavedArmedAndListed() {
        Realm realm = realm();
        realm.beginTransaction();
        // A prescription from a free-text name, with no catalogue medication.
        realm.copyToRealm(Prescription.createFromUserMedication("Aspirin"));
        realm.commitTransaction();
        boolean[] saved = new boolean[1];
        // Sets the flag when the screen broadcasts SHOW_SUCCESS_REMINDER after saving.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                saved[0] = true;
            }
        }, new IntentFilter("SHOW_SUCCESS_REMINDER"));
        CreateReminderSelectMedicationActivity select = Robolectric.buildActivity(CreateReminderSelectMedicationActivity.class).setup().get();
        // Clicking the first medication row opens a reminder screen with five rows.
        openFrom(select, select.recyclerView.findViewHolderForAdapterPosition(0).itemView, 5);

        select(1, R.id.spinner, 1);         // 1 time
        select(1, R.id.secondSpinner, 1);   // Daily: adds the time row
        ((TimePickerDialog) picker(2)).notifyOnDateListener();    // 09:00 AM
        select(3, R.id.spinner, 1);         // 30 days of supply
        select(4, R.id.spinner, 3);         // alert 3 days before
        Calendar refillDay = Calendar.getInstance();
        refillDay.add(Calendar.DAY_OF_YEAR, 10);
        DatePickerDialog date = (DatePickerDialog) picker(5);
        // Picks the day ten days from now; the notify call then hands the date to the screen.
        date.onDayOfMonthSelected(refillDay.get(Calendar.YEAR), refillDay.get(Calendar.MONTH), refillDay.get(Calendar.DAY_OF_MONTH));
        date.notifyOnDateListener();
        save();

        Prescription prescription = realm.where(Prescription.class).findFirst();
        assertTrue(prescription.isHasReminder());
        assertEquals("Daily", prescription.getTakeReminder().getFrequency());
        ReminderInstant time = prescription.getTakeReminder().getTakeMedicationTimes().get(0);
        // Hour and minute are joined unpadded, so 9:00 AM reads "9:0 AM".
        assertEquals("9:0 AM", time.getHour() + ":" + time.getMinute() + " " + time.getPeriod());
        assertEquals(30, prescription.getRefillReminder().getDaysSupplyLast());
        assertEquals(3, prescription.getRefillReminder().getAmountOfDaysToRemindBefore());
        assertTrue(DateUtils.isSameDay(refillDay.getTime(), prescription.getRefillReminder().getNextReminder()));
        // Saving starts LocalNotificationService to arm the reminders.
        assertEquals(LocalNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(saved[0]);
        assertTrue(screen.isFinishing());

        EditRemindersActivity reminders = Robolectric.buildActivity(EditRemindersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) reminders.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void editKeepsTakeTimesAndDeleteDropsOneReminder() {
        // Today at 20:30, built from the current time.
        Calendar evening = Reminders.minutesFromNow(0);
        evening.set(Calendar.HOUR_OF_DAY, 20);
        evening.set(Calendar.MINUTE, 30);
        // Stores Aspirin with a daily 20:30 take time and a refill reminder with 30 days' supply
        // and a reminder 2 days ahead.
        Reminders.save(realm(), "Aspirin", new Date(), "Daily",
                Reminders.refill(30, Reminders.daysFromToday(5, 9), 2), Reminders.at(evening));
        EditRemindersActivity reminders = Robolectric.buildActivity(EditRemindersActivity.class).setup().get();
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The same card view is clicked for all three editors below: its refill part opens five
        // rows and its take part four.
        View card = list.findViewHolderForAdapterPosition(0).itemView;

        openFrom(reminders, card.findViewById(R.id.refillReminderLayout), 5);
        select(1, R.id.spinner, 2);         // 60 days of supply
        save();
        openFrom(reminders, card.findViewById(R.id.takeReminderLayout), 4);
        // Saving the take editor unchanged must keep the stored time.
        save();

        Prescription prescription = realm().where(Prescription.class).findFirst();
        assertEquals(60, prescription.getRefillReminder().getDaysSupplyLast());
        assertEquals(2, prescription.getRefillReminder().getAmountOfDaysToRemindBefore());
        ReminderInstant time = prescription.getTakeReminder().getTakeMedicationTimes().get(0);
        // The time is kept in 12-hour form, so 20:30 becomes 8:30 PM.
        assertEquals("8:30 PM", time.getHour() + ":" + time.getMinute() + " " + time.getPeriod());

        openFrom(reminders, card.findViewById(R.id.takeReminderLayout), 4);
        row(3).findViewById(R.id.createReminderItemButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The take reminder is gone, but the prescription still has a reminder because its refill
        // reminder stays. The deleted time is kept with hour 20 - 12 = 8.
        assertNull(prescription.getTakeReminder());
        assertTrue(prescription.isHasReminder());
        assertEquals(20 - 12, prescription.getReminderInstantFromDeletedTakeReminder().getHour().intValue());
        assertEquals(LocalNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void editorClosesOnlyWhenItsLastReminderIsDeleted() {
        // Two prescriptions, each with only a daily take time (no refill), 60 and 90 minutes
        // ahead.
        Reminders.save(realm(), "Aspirin", new Date(), "Daily", null, Reminders.at(Reminders.minutesFromNow(60)));
        Reminders.save(realm(), "Zinc", new Date(), "Daily", null, Reminders.at(Reminders.minutesFromNow(90)));
        EditRemindersActivity reminders = Robolectric.buildActivity(EditRemindersActivity.class).setup().get();
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        // Deletes the first row twice. left is the row count expected afterwards, and the editor
        // finishes only once it reaches 0.
        for (int left = 1; left >= 0; left--) {
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkableContainer).performClick();
            reminders.findViewById(R.id.deleteButton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, list.getAdapter().getItemCount());
            assertEquals(left == 0, reminders.isFinishing());
        }
    }

    @Test
    public void incompleteFormSavesNothingAndWeeklyTimeKeepsItsWeekday() {
        Realm realm = realm();
        realm.beginTransaction();
        Prescription prescription = realm.copyToRealm(Prescription.createFromUserMedication("Aspirin"));
        realm.commitTransaction();
        // Opening the screen on the take section alone gives two rows.
        screen = Robolectric.buildActivity(CreateReminderActivity.class,
                new Intent(app, CreateReminderActivity.class).putExtra("prescription_id", prescription.getId())
                        .putExtra("section_key", CreateReminderSection.TAKE_REMINDER)).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 2);

        // Saving with no choices made stores nothing and keeps the screen open.
        save();
        assertFalse(prescription.isHasReminder());
        assertFalse(screen.isFinishing());

        select(1, R.id.spinner, 1);         // 1 time
        select(1, R.id.secondSpinner, 2);   // Weekly: adds a weekday and time row
        // With Weekly chosen, row 2 opens an alert dialog holding weekday, hour and AM/PM pickers.
        row(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog weekly = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) weekly.findViewById(R.id.weekdays_picker)).setValue(1);   // Monday
        ((NumberPicker) weekly.findViewById(R.id.hour_picker)).setValue(8);
        ((NumberPicker) weekly.findViewById(R.id.am_pm_picker)).setValue(1);      // PM
        weekly.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save();

        assertEquals("Weekly", prescription.getTakeReminder().getFrequency());
        ReminderInstant time = prescription.getTakeReminder().getTakeMedicationTimes().get(0);
        // Picker value 1 is stored as day 2, and hour 8 with PM gives "8:0 PM".
        assertEquals("2 8:0 PM", time.getDayOfWeek() + " " + time.getHour() + ":" + time.getMinute() + " " + time.getPeriod());
        assertTrue(screen.isFinishing());
    }

    /** Registers a user with a savings card on the server stand-in and stores it as the app does. */
    private User registeredUser() throws Exception {
        // Writing to the output makes HttpURLConnection send a POST. The body asks for commercial
        // coverage.
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + AppServer.DEFAULT_PORT + "/v1/users").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("{\"healthcare_coverage\":\"commercial\"}".getBytes(StandardCharsets.UTF_8));
        // The answer gives the user's server id and, under savingsCard, the member id. Both are
        // copied onto an unmanaged User.
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        User user = new User();
        user.setUserId("local-1");
        user.setServerId(answer.get("userId").getAsString());
        SavingsCard card = new SavingsCard();
        card.setMemberId(answer.getAsJsonObject("savingsCard").get("MemberId").getAsString());
        user.setSavingsCard(card);
        return user;
    }

    @Test
    public void autoRefillLinkEnrolsTheRegisteredUser() throws Exception {
        List<String> enrolments = new ArrayList<>();
        // Replaces the handler for paths under /v1/enroll/, recording "path body" and answering
        // 204. The -1 length means no response body.
        server.createContext("/v1/enroll/", exchange -> {
            enrolments.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        Realm realm = realm();
        realm.beginTransaction();
        User user = realm.copyToRealm(registeredUser());
        Medication medication = new Medication();
        medication.setEpsilonCode("CRT");
        medication.setBrandName("LIPIVEX");
        Prescription prescription = Prescription.createFromUserMedication("LIPIVEX");
        // The unmanaged medication is attached to the prescription, so copyToRealm below stores
        // both together.
        prescription.setAzMedication(medication);
        realm.copyToRealm(prescription);
        realm.commitTransaction();
        // The Reminders tab asks the pharmacy (the stand-in) which prescriptions may refill on their own.
        Robolectric.buildActivity(EditRemindersActivity.class).setup();
        // Waits until the eligibility answer has been written to the stored prescription. Without
        // it the link's auto-refill would apply to a prescription not yet marked eligible.
        waitFor(() -> realm.where(Prescription.class).findFirst().isEligibleForAutoRefill());
        // As MainActivity opens the deep link /reminders/refill?medication=CRT.
        Intent link = new Intent(app, CreateReminderActivity.class).putExtra("epsilon_code", "CRT")
                .putExtra("section_key", CreateReminderSection.REFILL_REMINDER)
                .putExtra("new_refill_reminder", true).putExtra("enable_auto_refill", true);
        screen = Robolectric.buildActivity(CreateReminderActivity.class, link).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 2);
        // The enable_auto_refill extra turns the switch on before the user touches it.
        assertTrue(((CompoundButton) row(1).findViewById(R.id.switchAutoRefill)).isChecked());
        save();
        // Enrolment is sent asynchronously after save, so the test waits for the handler to record
        // it.
        waitFor(() -> enrolments.size() == 1);

        assertTrue(realm.where(Prescription.class).findFirst().getRefillReminder().isAutoRefill());
        // The path must be the enrol path for this user's server id; the space is the separator
        // the handler put before the body.
        assertTrue(enrolments.get(0), enrolments.get(0).startsWith("/v1/enroll/" + user.getServerId() + " "));
        // The body opts in (opt_in true) for medication code CRT.
        assertTrue(enrolments.get(0), enrolments.get(0).contains("\"opt_in\":true") && enrolments.get(0).contains("\"code\":\"CRT\""));
    }

}
