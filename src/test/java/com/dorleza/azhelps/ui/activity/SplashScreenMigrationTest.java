/*
 * Seeds a previous app version's storage, then starts SplashScreenActivity over it. That storage
 * is a SQLite UserData database at version 4 holding one user row, plus a Realm built from
 * OldVersionModule holding two old medications. The splash first asks for READ_PHONE_STATE; the
 * helper pauses it as the system prompt would, an answer is delivered through
 * onRequestPermissionsResult, and the next started screen is followed. A grant must migrate the
 * user, savings card and prescriptions into the current Realm and register them with the server. A
 * denial must leave no User stored and lead to the welcome screen.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.MedicationHistory;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.old.DatabaseMigration;
import com.dorleza.azhelps.model.old.UserTable;
import com.dorleza.azhelps.model.old.realm.OldMedication;
import com.dorleza.azhelps.model.old.realm.OldVersionModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashScreenMigrationTest extends UserAppTest {

    /** The old version's data: its user table and its Realm of medications. */
    private void oldVersionData() {
        // In a fresh test sandbox the databases directory may not exist yet, so its parents are
        // made before SQLite opens the file.
        File file = app.getDatabasePath("UserData");
        file.getParentFile().mkdirs();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        database.execSQL(new UserTable().getCreateStatement());
        // Stamps SQLite's user version as 4, alongside the table layout the old UserTable creates.
        database.setVersion(4);
        ContentValues user = new ContentValues();
        user.put("first_name", "Ann");
        user.put("last_name", "Lee");
        user.put("email", "ann@example.com");
        user.put("birthday", "03/04/1960");
        // The card number and group are what become the migrated savings card; the first test
        // checks the number as its member id.
        user.put("copayCardNumber", "99900000001");
        user.put("copayCardGroup", "GRP1");
        database.insert("UserDataTable", null, user);
        database.close();

        RealmConfiguration old = new RealmConfiguration.Builder(app).schemaVersion(DatabaseMigration.DATABASE_VERSION)
                .modules(new OldVersionModule()).migration(new DatabaseMigration()).build();
        // Deletes any Realm file left under this configuration, so each run starts with exactly
        // the two medications below.
        Realm.deleteRealm(old);
        Realm realm = Realm.getInstance(old);
        realm.beginTransaction();
        // The first name must be matched by the migration to the served medication with code CRT;
        // the second has no match and keeps a null azMedication, as the first test asserts.
        for (String name : new String[] {"Crestor", "Aspirin"}) {
            OldMedication medication = new OldMedication();
            medication.setMedicationId(name);
            medication.setMedicationName(name);
            realm.copyToRealm(medication);
        }
        realm.commitTransaction();
    }

    /** The splash, started over the old data, once it has asked for READ_PHONE_STATE; the system's
     *  prompt pauses it. */
    private ActivityController<SplashScreenActivity> splashAskingForPhoneState() {
        oldVersionData();
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // READ_PHONE_STATE must be the first permission the splash requests before it migrates.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any intent already queued at startup, so nextScreen returns only the screen
        // started after the answer.
        shadowOf(splash).getNextStartedActivity();
        // Pausing stands for the system permission prompt covering the activity.
        return controller.pause();
    }

    private void answer(SplashScreenActivity splash, int grant) {
        // Passes back the request code the splash itself used, so its callback can tell which
        // request is being answered.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {grant});
    }

    private Intent nextScreen(SplashScreenActivity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void oldUserAndMedicationsAreMigratedAndRegistered() throws Exception {
        ActivityController<SplashScreenActivity> controller = splashAskingForPhoneState();
        SplashScreenActivity splash = controller.get();
        // Also grants the permission in the shadow application, so any later permission check
        // agrees with the granted result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // Resuming after the answer follows the order in which the system returns from its prompt.
        controller.resume();

        Intent next = nextScreen(splash);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Realm realm = realm();
        User user = realm.where(User.class).findFirst();
        assertEquals("Ann", user.getFirstName());
        assertEquals("99900000001", user.getSavingsCard().getMemberId());
        // Registration is shown by a server id being assigned and the completed flag being set.
        assertTrue(user.getServerId() != null && user.isDidCompleteRegistration());
        assertEquals("CRT", realm.where(Prescription.class).equalTo("userMedication.name", "Crestor").findFirst()
                .getAzMedication().getEpsilonCode());
        assertNull(realm.where(Prescription.class).equalTo("userMedication.name", "Aspirin").findFirst().getAzMedication());
        MedicationHistory history = realm.where(MedicationHistory.class).findFirst();
        assertEquals("High Cholesterol", history.getIndication());
        assertEquals("CRT", history.getMedicationCode());
        // Queries the test server directly: a 200 for the migrated member id shows the card was
        // registered there.
        HttpURLConnection savings = (HttpURLConnection) new URL(app.getString(R.string.base_url)
                + "v1/savings/savings_card_history?savings_card_member_id=99900000001").openConnection();
        assertEquals(200, savings.getResponseCode());
    }

    @Test
    public void deniedPhoneStatePermissionSkipsTheMigration() {
        // Here the activity is resumed before the answer, unlike in the grant test.
        SplashScreenActivity splash = splashAskingForPhoneState().resume().get();
        answer(splash, PackageManager.PERMISSION_DENIED);
        // A denial shows a dialog; its negative button leads on to the welcome screen without
        // migrating anything.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

        assertEquals(WelcomeAndTermsOfUseActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertEquals(0, realm().where(User.class).count());
    }
}
