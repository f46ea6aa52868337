package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserActions;
import com.dorleza.azhelps.model.UserCreationResponse;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.old.MigrationHelper;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppPreferences;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.IntentUtils;
import com.tune.Tune;

import io.realm.Realm;

public class SplashScreenActivity extends SubscriptionActivity {
    Realm realm;

    UserService userService;

    ReminderService reminderService;

    ConfigurationService configurationService;

    AnalyticsTracker analytics;

    @BindView(R.id.copyright)
    TextView copyright;

    /**
     * This handler is created in onCreate, before any path that reaches goToNextScreen or
     * proceedAfterDelay, both of which post to it.
     */
    private Handler handler;

    /**
     * This is set only when no user is stored. onRequestPermissionsResult ignores results while it
     * is null.
     */
    private MigrationHelper migrationHelper;
    /**
     * Cleared on pause and set again on resume, so the info fetch is skipped while the splash is
     * paused and run again once it resumes.
     */
    private boolean isVisible = true;

    /**
     * This is set when fetchGeneralInfo runs while the activity is paused. onResume clears it and
     * runs the fetch once.
     */
    private boolean isFetchPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTune();

        setContentView(R.layout.activity_splash_screen);

        // The handler must exist before the branches below, which may reach goToNextScreen
        // synchronously.
        handler = new Handler();

        ((ComponentProvider) getApplication())
                .getComponent()
                .inject(this);

        ButterKnife.bind(this);

        showCopyright();

        // Only a fresh launch picks a path. After recreation none of the branches run, so nothing
        // new is posted.
        if (savedInstanceState == null) {
            io.realm.RealmQuery userResults =
                    realm.where(User.class);
            // With no stored user, either old data is migrated first, possibly after asking for a
            // permission, or navigation starts at once.
            if (userResults.count() == 0) {
                migrationHelper = new MigrationHelper(this, realm, userService, AppPreferences.getInstance(getApplication()));
                if (migrationHelper.isMigrationNeeded()) {
                    if (migrationHelper.isPermissionRequired()) {
                        // The answer arrives in onRequestPermissionsResult, which either continues
                        // the migration or offers the settings.
                        migrationHelper.requestPermission(this);
                    } else {
                        migrationHelper.migrate(this::goToNextScreen);
                    }
                } else {
                    goToNextScreen();
                }
            } else {
                // An existing user takes the analytics id path, which ends in finishSplash and so
                // in goToNextScreen.
                ensureAnalyticsId((User) userResults.findFirst());
            }
        }

        analytics.trackCustomDimension(DateUtils.daysSinceInstall(this));
        analytics.sendClientDimension(getApplication());

        userService.cleanupUserFlags();
        userService.checkEnrollment();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        if (isFetchPending) {
            isFetchPending = false;
            fetchGeneralInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (migrationHelper != null) {
            // If the permission is granted, the migration runs and then continues. If it is
            // denied, a dialog offers the app settings or proceeding without migrating, which
            // calls goToNextScreen.
            if (migrationHelper.confirmPermissionGranted(requestCode, permissions, grantResults)) {
                migrationHelper.migrate(this::goToNextScreen);
            } else {
                AlertDialogs.showTwoButtonDialog(this, R.string.app_name,
                        R.string.permission_denied_message,
                        R.string.settings, this::onOpenSettingsClicked,
                        R.string.proceed, this::onRetryDialogOk, false);
            }
        }
    }

    void fetchGeneralInfo() {
        // The fetch starts only while the activity is resumed. Otherwise it is just marked pending
        // for onResume.
        if (isVisible) {
            configurationService.updateGeneralInfo()
                    .subscribe(this::onGeneralInfoLoaded, this::onGeneralInfoError);
        } else {
            isFetchPending = true;
        }
    }

    void navigateToNextScreen() {
        io.realm.RealmQuery realmResults = realm.where(User.class);

        User user = (User) realmResults.findFirst();
        // A stored user that is no longer valid in Realm is treated the same as no user.
        if (user == null || !user.isValid()) {
            startActivity(new Intent(this, WelcomeAndTermsOfUseActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    void onGeneralInfoError(Throwable t) {
        // An error takes the same route as success, so a failed info fetch does not block startup.
        t.printStackTrace();
        proceedAfterDelay();
    }

    void onOpenSettingsClicked(DialogInterface dialog, int which) {
        IntentUtils.openAppSettings(this);
    }

    void onSyncError(Throwable error) {
        // A failed server update still finishes the splash. In that case the id is not stored
        // locally, because onUserCreated never runs.
        finishSplash();
    }

    void onUserCreated(final User user, final String clientId, UserCreationResponse creationResponse) {
        // The user is a Realm object, so the id is written inside a transaction and saved with
        // copyToRealmOrUpdate.
        realm.executeTransaction(transactionRealm -> {
            user.setGoogleAnalyticsId(clientId);
            transactionRealm.copyToRealmOrUpdate(user);
        });
        finishSplash();
    }

    void onGeneralInfoLoaded(GeneralInfo generalInfo) {
        proceedAfterDelay();
    }

    private void finishSplash() {
        new UserActions(this)
                .userReturnsToTheApp();
        goToNextScreen();
    }

    void onRetryDialogOk(DialogInterface dialog, int which) {
        goToNextScreen();
    }

    private void ensureAnalyticsId(final User user) {
        // Only a user without an analytics id needs work; a user who already has one goes straight
        // to finishSplash.
        if (TextUtils.isEmpty(user.getGoogleAnalyticsId())) {
            String clientId = AppPreferences.getInstance(getApplication()).getClientId();
            // For a registered user, the id is sent to the server first and saved locally only on
            // success. An unregistered user is updated locally only.
            if (user.isDidCompleteRegistration()) {
                userService.updateUserGoogleAnalyticsIdInServer(clientId)
                        .subscribe(response -> onUserCreated(user, clientId, response), this::onSyncError);
            } else {
                realm.executeTransaction(transactionRealm -> {
                    user.setGoogleAnalyticsId(clientId);
                    transactionRealm.copyToRealmOrUpdate(user);
                });
                finishSplash();
            }
        } else {
            finishSplash();
        }
    }

    private void showCopyright() {
        io.realm.RealmQuery results = realm.where(GeneralInfo.class);
        // When no general info is stored yet the text stays empty, and proceedAfterDelay checks
        // for that.
        if (results.count() > 0) {
            GeneralInfo info = (GeneralInfo) results.findFirst();
            String copyrightText = info.getCopyrightMessage();
            copyright.setText(copyrightText);
        }
    }

    private void proceedAfterDelay() {
        int delay = 0;
        if (TextUtils.isEmpty(copyright.getText())) {
            delay = 1000;
            showCopyright();
        }
        handler.postDelayed(this::navigateToNextScreen, delay);
    }

    private void setupTune() {
        Tune.getInstance().setReferralSources(this);
        Tune.getInstance().measureSession();
    }

    final void goToNextScreen() {
        // The info fetch is posted to run one second later, and syncReminderArchive is called
        // right away, before that fetch starts.
        handler.postDelayed(this::fetchGeneralInfo, 1000L);
        reminderService.syncReminderArchive(this);
    }
}
