/*
 * Opens every app activity, many fragments and dialogs, toasts and several main-screen user states
 * to catch layout inflation and view-binding errors. It records each failure under a name instead
 * of stopping at the first one. Before each test, the setup runs the splash and sign-up screens so
 * server data reaches Realm. It then stores a registered user and a prescription with reminders
 * and history, and routes uncaught main-thread exceptions into the failure list. check sets the
 * current name so that those asynchronous errors are labelled too. The view-walking helpers force
 * every list holder and pager page to be built. Each test asserts the failure list is empty, and
 * the saved handler is put back afterwards.
 */
package com.dorleza.azhelps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationHistory;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserPart;
import com.dorleza.azhelps.model.registration.RegistrationType;
import com.dorleza.azhelps.ui.activity.HelperToUpdateValuesActivity;
import com.dorleza.azhelps.ui.activity.MailOrderReimbursementActivity;
import com.dorleza.azhelps.ui.activity.MainActivity;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity.RegistrationStep;
import com.dorleza.azhelps.ui.activity.SignUpActivity;
import com.dorleza.azhelps.ui.activity.SplashScreenActivity;
import com.dorleza.azhelps.ui.adapter.ShareTargetAdapter;
import com.dorleza.azhelps.ui.fragment.*;
import com.dorleza.azhelps.ui.fragment.savings.MailOrderSavingsBenefitFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every screen, fragment, list item, dialog, toast and custom view inflates its layout and binds
 * its views: ButterKnife throws on a missing id or a view of another class, the inflater on a
 * missing class, theme attribute or drawable. Each failure is listed with the screen it came from.
 */
public class ScreensTest extends AppTest {

    /** The view types of the lists that have more than one. */
    private static final Map<String, int[]> VIEW_TYPES = Map.of(
            "LifestyleContentAdapter", new int[] {0, 1, 2, 3, 4, 5}, "SavingsHistoryAdapter", new int[] {0, 1, 2, 3, 4},
            "MedicationDetailAdapter", new int[] {0, 1, 2}, "CreatePrescriptionAdapter", new int[] {0, 1},
            "CreateReminderSelectMedicationAdapter", new int[] {0, 1}, "LifestyleFilterAdapter", new int[] {0, 1},
            "CreateReminderAdapter", new int[] {R.layout.create_reminder_medication, R.layout.create_reminder_double_spinner_item,
                    R.layout.create_reminder_single_spinner_item, R.layout.create_reminder_picker_layout,
                    R.layout.create_reminder_auto_refill, R.layout.create_reminder_delete_button});

    /**
     * Each entry is "name: exception". Comparing against an empty list makes the assertion message
     * show every failure at once.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * The thread's previous handler, saved so restoreHandler can put it back after each test.
     */
    private Thread.UncaughtExceptionHandler handler;
    /**
     * Name of the screen being checked, read by the uncaught-exception handler so that errors
     * arriving later from Rx subscribers are labelled.
     */
    private String current;
    /**
     * The managed copy stored in setup; the tests use its id and its medication.
     */
    private Prescription prescription;

    /**
     * General info and medications from the server; a registered user with a savings card; a
     * prescription with take and refill reminders, started ten days ago.
     */
    @Before
    public void storeWhatTheScreensRead() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash screen starting its next activity marks the end of its start-up work.
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);
        Robolectric.buildActivity(SignUpActivity.class).setup();
        Realm realm = realm();
        // Blocks until the splash and sign-up runs have stored at least one medication, since the
        // prescription below is built from the first one.
        waitFor(() -> realm.where(Medication.class).count() > 0);
        User user = new User();
        user.setUserId("local-1");
        user.setAzConsumerId("AZ-1");
        user.setDidCompleteRegistration(true);
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setEmail("ann@example.com");
        user.setDateOfBirth("1970-01-02");
        user.setPhone("5551234567");
        user.setZipCode("10001");
        user.setHealthCoverage("commercial");
        user.setPharmacyPreference("Retail");
        // An empty list rather than null, so screens that read the options get a list.
        user.setCommunicationOptions(new RealmList<>());
        user.setSavingsCard(new SavingsCard());
        user.getSavingsCard().setMemberId("M1");
        ReminderInstant time = new ReminderInstant();
        // One take time: day 2 at 8:00 AM.
        time.setDayOfWeek(2);
        time.setHour(8);
        time.setMinute(0);
        time.setPeriod("AM");
        TakeReminder take = new TakeReminder();
        take.setFrequency("Daily");
        take.setTakeMedicationTimes(new RealmList<>());
        take.getTakeMedicationTimes().add(time);
        RefillReminder refill = new RefillReminder();
        // Twenty days ahead: 20 × 86,400,000 ms. The L suffix keeps the multiplication in long
        // arithmetic.
        refill.setNextReminder(new Date(System.currentTimeMillis() + 20 * 86400000L));
        refill.setDaysSupplyLast(30);
        refill.setAmountOfDaysToRemindBefore(5);
        // A single transaction holds every write below, including the flag change on the already
        // managed medication.
        realm.beginTransaction();
        Medication medication = realm.where(Medication.class).findFirst();
        medication.setHasPrescription(true);
        Prescription unstored = Prescription.createFromMedication(medication, null);
        unstored.setTakeReminder(take);
        unstored.setRefillReminder(refill);
        // Started ten days ago, so screens that go back to the start date have ten days to show.
        // The last sync is set to the same moment.
        unstored.setReminderStartDate(new Date(System.currentTimeMillis() - 10 * 86400000L));
        unstored.setReminderLastSyncDate(unstored.getReminderStartDate());
        unstored.setHasReminder(true);
        unstored.setRemindersEnabled(true);
        realm.copyToRealm(user);
        // Keeps the managed copy, which is the one later reads and the history below use.
        prescription = realm.copyToRealm(unstored);
        realm.copyToRealm(MedicationHistory.fromAzMedicationPrescription(prescription));
        realm.commitTransaction();
        // Errors in main-thread Rx subscribers go to the thread's handler, not to the caller.
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The handler records the failure and does not rethrow, so the remaining screens are still
        // checked.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace();
            failures.add(current + ": " + e);
        });
    }

    @After
    public void restoreHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(handler);
    }

    /**
     * Catches Throwable, errors included, so one broken screen does not stop the rest. It sets
     * current first so that async failures raised during the run carry this name.
     */
    private void check(String name, ThrowingRunnable show) {
        current = name;
        try {
            show.run();
        } catch (Throwable e) {
            e.printStackTrace();
            failures.add(name + ": " + e);
        }
    }

    /** Lets background loads land, then shows every item and page in the view. */
    private void settleAndShowItems(View view) throws InterruptedException {
        // Five rounds of advancing the main looper 200 ms and sleeping 50 ms. This gives about one
        // second of looper time and 250 ms of real time for background loads to post their
        // results.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        showItems(view);
    }

    /**
     * Creates a holder of each view type of every list, scrolls every list over all its items and
     * pages every pager, going into the lists and pagers they hold.
     */
    @SuppressWarnings("rawtypes")
    private void showItems(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            // Creates one holder per listed view type, or only type 0 for adapters not in
            // VIEW_TYPES. CreateReminderAdapter's types are layout ids, not small indexes.
            for (int type : VIEW_TYPES.getOrDefault(list.getAdapter().getClass().getSimpleName(), new int[] {0})) {
                list.getAdapter().createViewHolder(list, type);
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolling and idling lets the list lay out and bind position i. Without it the
                // holder lookup returns null, and the resulting exception is recorded by check.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                showItems(list.findViewHolderForAdapterPosition(i).itemView);
            }
        } else if (view instanceof AdapterView && ((AdapterView) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView makes the adapter inflate a fresh view for every item.
                showItems(adapter.getView(i, null, (ViewGroup) view));
                // Spinners also build their drop-down views, which can use another layout.
                if (adapter instanceof SpinnerAdapter) {
                    ((SpinnerAdapter) adapter).getDropDownView(i, null, (ViewGroup) view);
                }
            }
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // Moves to each page without animation and idles so the page attaches. It then
                // walks every child the pager holds, so a page kept off screen may be walked more
                // than once.
                pager.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (int page = 0; page < pager.getChildCount(); page++) {
                    showItems(pager.getChildAt(page));
                }
            }
        } else if (view instanceof ViewGroup) {
            // Any other group is searched for nested lists and pagers; leaf views end the
            // recursion.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showItems(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Each app activity of the manifest, with the extras it reads, resumes with its lists and pagers shown. */
    @Test
    public void everyActivityResumesWithItsItems() throws Exception {
        // Reads the declared activities from the manifest through the package manager.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Only the app's own activities are opened; library activities in the manifest are
            // skipped.
            if (!info.name.startsWith("com.dorleza")) {
                continue;
            }
            // One intent carries the union of the extras any activity reads, and each activity
            // ignores the ones it does not use. Only ParseDeepLinkActivity gets a data URI.
            Intent intent = new Intent().setClassName(app, info.name)
                    .putExtra("layout", R.layout.photo_quality_requirements_layout)
                    .putExtra("date", System.currentTimeMillis())
                    .putExtra("week_of_day", new Date())
                    .putExtra("prescription_id", prescription.getId())
                    .putExtra("update_task", HelperToUpdateValuesActivity.UpdateTask.REGISTER_USER)
                    .putExtra("registration_type", RegistrationType.EMAIL)
                    .putExtra("user_part", UserPart.INFORMATION)
                    .putExtra("url", "http://localhost:18080/")
                    .setData(info.name.endsWith("ParseDeepLinkActivity") ? Uri.parse("azhelps://host/home") : null);
            // asSubclass makes a manifest name that is not an Activity fail with
            // ClassCastException, which check records.
            check(info.name, () -> settleAndShowItems(Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(android.app.Activity.class), intent).setup().get().getWindow().getDecorView()));
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    /** Shows each fragment or dialog fragment in a host that implements its listener. */
    private FragmentActivity show(Class<? extends FragmentActivity> host, Intent intent, Object... fragments) {
        // The host is created once and shared by every fragment passed in, and each fragment
        // replaces or covers the previous one.
        FragmentActivity activity = Robolectric.buildActivity(host, intent).setup().get();
        for (Object fragment : fragments) {
            check(fragment.getClass().getSimpleName(), () -> {
                View view;
                // Framework and support dialog fragments use different fragment managers.
                // executePendingTransactions makes the show synchronous so getDialog is no longer
                // null.
                if (fragment instanceof android.app.DialogFragment) {
                    ((android.app.DialogFragment) fragment).show(activity.getFragmentManager(), null);
                    activity.getFragmentManager().executePendingTransactions();
                    view = ((android.app.DialogFragment) fragment).getDialog().getWindow().getDecorView();
                } else if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), null);
                    activity.getSupportFragmentManager().executePendingTransactions();
                    view = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                } else {
                    // Plain fragments replace the activity's content root, so getView is their own
                    // layout.
                    activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) fragment).commit();
                    activity.getSupportFragmentManager().executePendingTransactions();
                    view = ((Fragment) fragment).getView();
                }
                settleAndShowItems(view);
            });
        }
        // Returned so the caller can use it as the context for toasts and dialogs.
        return activity;
    }

    /** Shows the five tabs of the main screen for the user as stored now, then closes it. */
    private void showMainTabs(String userState) {
        check("MainActivity, " + userState, () -> {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            settleAndShowItems(main.get().getWindow().getDecorView());
            // Takes the activity through pause, stop and destroy so each user state gets a newly
            // created MainActivity.
            main.pause().stop().destroy();
        });
    }

    /**
     * The fragments and dialogs no activity shows at start with a registered user, the toasts,
     * alert dialogs and share list, and the savings and profile tabs for the other user states.
     */
    @Test
    public void everyFragmentDialogAndToastShows() {
        // The mail-order host is reused below for the toasts, the alert dialog and the share list.
        FragmentActivity host = show(MailOrderReimbursementActivity.class, null,
                MailOrderReimbursementPhotoQualityFragment.newInstance(), VerifyPhotoFragment.newInstance(null),
                ReimbursementVerifyFragment.newInstance(null, null), new MailOrderReimbursementSuccessFragment(),
                new MailOrderSavingsBenefitFragment(), new LoadingFragment(), ProgressFragment.newInstance("title", "message"),
                SavingsHistoryInformationDialogFragment.newInstance("01/02/2020", "$10.00"),
                MedicationSelectionDialog.newInstance(prescription.getAzMedication()),
                WeeklyPickerDialogFragment.newInstance(Calendar.getInstance()),
                WebviewDialog.newInstance("title", "http://localhost:18080/"));
        // Each registration step fragment gets the values 4, its step and its index (2, 3 or 4).
        show(SavingsRegistrationActivity.class, new Intent().putExtra("registration_type", RegistrationType.EMAIL),
                HealthcareCoverageFragment.newInstance(4, RegistrationStep.HEALTH_CARE_COVERAGE, 2),
                PharmacyPreferenceFragment.newInstance(4, RegistrationStep.PHARMACY_PREFERENCE, 3),
                CommunicationOptionFragment.newInstance(4, RegistrationStep.COMMUNICATION_OPTIONS, 4));
        check("toasts, dialogs, share list", () -> {
            ToastUtils.showRedToast(host, host.getWindow().getDecorView(), R.string.create_reminder_save_error);
            ToastUtils.showGreenToast(host, host.getWindow().getDecorView(), R.string.reminders_saved);
            AlertDialogs.showTitledDialog(host, R.layout.create_pin_dialog_layout, "OK", null, "CANCEL", null, false, true);
            // getView(0) needs at least one activity answering the azhelps.link URI; otherwise it
            // throws and check records it.
            new ShareTargetAdapter(host, app.getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("azhelps.link://host/page")), 0)).getView(0, null, new FrameLayout(host));
        });
        // The four states below build on each other in order: each transaction changes the stored
        // user or prescriptions, and the change stays for the states that follow.
        Realm realm = realm();
        User user = realm.where(User.class).findFirst();
        realm.beginTransaction();
        user.setDidCompleteRegistration(false);
        // Removing the card along with the registration flag gives the state of a user who never
        // registered.
        user.setSavingsCard(null);
        realm.commitTransaction();
        showMainTabs("not registered");
        realm.beginTransaction();
        user.setDidCompleteRegistration(true);
        // Registration is restored but coverage becomes Medicare/Medicaid, with the card still
        // removed.
        user.setHealthCoverage("medicare-medicaid");
        realm.commitTransaction();
        showMainTabs("on Medicare");
        realm.beginTransaction();
        user.setShowRegistrationErrorPage(true);
        realm.commitTransaction();
        showMainTabs("registration failed");
        realm.beginTransaction();
        user.setShowRegistrationErrorPage(false);
        // Deletes every stored prescription, so the last state is a registered user with no
        // medications.
        realm.where(Prescription.class).findAll().clear();
        realm.commitTransaction();
        showMainTabs("without medications");
        assertEquals(new ArrayList<String>(), failures);
    }
}
