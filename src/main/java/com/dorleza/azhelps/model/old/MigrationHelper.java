package com.dorleza.azhelps.model.old;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.MedicationHistory;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.old.realm.OldMedication;
import com.dorleza.azhelps.model.old.realm.OldPrescription;
import com.dorleza.azhelps.model.old.realm.OldRefillReminder;
import com.dorleza.azhelps.model.old.realm.OldVersionModule;
import com.dorleza.azhelps.model.old.realm.Reminder;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AppPreferences;
import com.dorleza.azhelps.utils.HashUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmQuery;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

import rx.Observable;

/**
 * Helper class for migrating information from the old database version to the new one.
 * Provides functions for opening the old database version and copying it into a new realm database.
 * It also handles permission checks required to access the old database.
 */
public class MigrationHelper {

    /**
     * requestPermission sends this code, and confirmPermissionGranted accepts results only when
     * they carry it.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    private final Context context;
    private final Realm realm;
    private final UserService userService;
    private final AppPreferences sharedPreferencesUtils;

    public MigrationHelper(Context context,
                           Realm realm,
                           UserService userService,
                           AppPreferences sharedPreferencesUtils) {
        this.context = context;
        this.realm = realm;
        this.userService = userService;
        this.sharedPreferencesUtils = sharedPreferencesUtils;
    }

    /**
     * Attaches the refill reminder and reminders whose medicationName matches the old medication.
     * Each stays unset when no row matches.
     */
    private OldPrescription createOldPrescription(Realm realm, OldMedication oldMedication) {
        OldPrescription oldPrescription = new OldPrescription();

        oldPrescription.setOldMedication(oldMedication);

        RealmQuery refillQuery = realm.where(OldRefillReminder.class)
                .equalTo("medicationName", oldMedication.getMedicationName());

        if (refillQuery.count() > 0) {
            oldPrescription.setOldRefillReminder((OldRefillReminder) refillQuery.findFirst());
        }

        RealmQuery reminderQuery = realm.where(Reminder.class)
                .equalTo("medicationName", oldMedication.getMedicationName());

        if (reminderQuery.count() > 0) {
            oldPrescription.setOldReminders(reminderQuery.findAll());
        }

        return oldPrescription;
    }

    private boolean doesDatabaseExist(String name) {
        File dbFile = context.getDatabasePath(name);
        return dbFile.exists();
    }

    /**
     * Opens the old Realm data with only OldVersionModule's classes. DatabaseMigration runs when
     * the stored version differs from DATABASE_VERSION.
     */
    private Realm getMigratedRealm() {
        RealmMigration migration = new DatabaseMigration();
        RealmConfiguration config = new RealmConfiguration.Builder(context)
                .schemaVersion(DatabaseMigration.DATABASE_VERSION)
                .modules(new OldVersionModule())
                .migration(migration)
                .build();

        return Realm.getInstance(config);
    }

    /**
     * Generate the ID used to encrypt the old version database.
     */
    private String getSqlCipherString(Context context) {
        // The key is the MD5 of the build properties, the telephony device ID and ANDROID_ID,
        // joined in that order. Changing any part or the order gives a different key.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs READ_PHONE_STATE, which is why the permission checks in this class
        // exist.
        String deviceId = tm.getDeviceId();
        String android_id = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY
                + Build.FINGERPRINT + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL
                + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;

        return HashUtils.md5(android_id + deviceId + androidId);
    }

    /**
     * On failure a dialog is shown whose button calls this method again, so registration is
     * retried until it succeeds. successCallback runs only after success.
     */
    private void registerMigratedUser(Runnable successCallback) {
        userService.registerMigratedUser().subscribe(
                response -> successCallback.run(),
                throwable -> {
                    throwable.printStackTrace();
                    AlertDialogs.showMessageDialog(context, R.string.we_are_sorry, R.string.check_internet_connection, false, false
                            , (dialog, which) -> registerMigratedUser(successCallback));
                });
    }

    /**
     * Used in conjunction with the onRequestPermissionsResult callback to check confirmation
     * of permissions required to read the common data storage.
     *
     * @return true, if READ_PHONE_STATE (required for storage access) permission was granted
     */
    public boolean confirmPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because requestPermission asks for the single
        // READ_PHONE_STATE permission. An empty grantResults, as from a cancelled request, counts
        // as not granted.
        return requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Detects if a database from the old version exists as an indication that it is required
     * to migrate.
     */
    public boolean isMigrationNeeded() {
        return doesDatabaseExist(OldVersionSqlOpenHelper.DATABASE_NAME);
    }

    /**
     * Check if permission is required to read the old version database.
     *
     * @return true, if permission is required
     */
    public boolean isPermissionRequired() {
        // Runtime permission requests exist only from Android M onward. Earlier versions grant the
        // permission at install time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Migrates information from the old version of the app storage (accessing both a SQLCipher
     * database and a Realm database contain prescription information) to a single realm database.
     * The migrated information is used to create new prescription items in the database and also
     * to register a user with the backend server.
     *
     * @param successCallback what to call after migration was successful
     */
    public void migrate(final Runnable successCallback) {
        // read from old database
        OldVersionSqlOpenHelper oldVersionSqlOpenHelper = new OldVersionSqlOpenHelper(context.getApplicationContext());
        // Must run before getReadableDatabase below opens the encrypted file.
        SQLiteDatabase.loadLibs(context.getApplicationContext());
        UserTable userTable = new UserTable();
        User oldUser = userTable.getUser(oldVersionSqlOpenHelper.getReadableDatabase(getSqlCipherString(context)));

        // Nothing is written when the old user table has no row.
        if (oldUser != null) {
            realm.executeTransaction(r -> {
                // A null savings card is kept as null rather than passed on.
                oldUser.setSavingsCard((oldUser.getSavingsCard() != null ? r.copyToRealm(oldUser.getSavingsCard()): null));
                // The analytics client id comes from preferences, not from the old database.
                oldUser.setGoogleAnalyticsId(sharedPreferencesUtils.getClientId());
                r.copyToRealm(oldUser);
            });
        }

        Realm migratedRealm = getMigratedRealm();
        // Every OldMedication is turned into a Prescription and collected into one list, so all of
        // them are written together in the success handler.
        Observable.from(
                migratedRealm
                        .where(OldMedication.class)
                        .findAll())
                .map(oldMedication -> createOldPrescription(migratedRealm, oldMedication))
                .map(Prescription::createFromOldMedication)
                .toList()
                .subscribe(prescriptions -> {
                    realm.beginTransaction();
                    realm.copyToRealm(prescriptions);
                    realm.commitTransaction();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                });
        migratedRealm.close();

        // This history entry is added on every migration with fixed values, whatever the old data
        // held.
        MedicationHistory history = new MedicationHistory();
        history.setIndication("High Cholesterol");
        history.setMedicationCode("CRT");
        realm.executeTransaction(r -> r.copyToRealm(history));


        // Starts only after the local writes above. successCallback is passed on and runs once the
        // server accepts the registration.
        registerMigratedUser(successCallback);
    }

    /**
     * Used to request permission required to read the common data storage.
     */
    public void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }
}
