package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.LocalNotificationService;
import com.dorleza.azhelps.model.CreateReminderItem;
import com.dorleza.azhelps.model.CreateReminderSection;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.ReminderInstant;
import com.dorleza.azhelps.model.TakeReminder;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.adapter.CreateReminderAdapter;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.ReminderCalendars;
import com.dorleza.azhelps.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import retrofit2.Response;
import rx.Observable;

/**
 * Creates or edits the reminders of one prescription: the take reminder (how often and at which
 * times) and the refill reminder (days of supply, next refill date and days of notice, or auto
 * refill when the prescription is eligible). section_key limits the screen to one of the two; an
 * existing one can then be deleted. Saving writes both into the prescription in Realm, re-arms the
 * alarms and tells RemindersFragment through the SHOW_SUCCESS_REMINDER broadcast.
 */
public class CreateReminderActivity extends SubscriptionActivity {
    private static final String TAG = "CreateReminderActivity";

    /**
     * Choices of the two refill spinners. Spinner position 0 is the placeholder, so position n
     * stands for entry n - 1.
     */
    private static final int[] SUPPLY_DAYS = {30, 60, 90};
    private static final int[] ALERT_DAYS = {1, 2, 3, 5, 7};

    @Inject Realm realm;
    @Inject MedicationService medicationService;
    @Inject RefillService refillService;
    @Inject UserService userService;
    @Inject AnalyticsTracker analytics;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private final List<CreateReminderItem> items = new ArrayList<>();
    private CreateReminderAdapter adapter;
    private CreateReminderSection section;
    private boolean newRefillReminder;
    private boolean enableAutoRefill;
    private Prescription prescription;
    private Boolean eligibleForAutoRefill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_reminder);
        ButterKnife.bind(this);

        ((ComponentProvider) getApplication()).getComponent().inject(this);
        setSupportActionBar(toolbar);

        section = (CreateReminderSection) getIntent().getSerializableExtra("section_key");
        if (section == null) {
            section = CreateReminderSection.ALL;
        }
        newRefillReminder = getIntent().getBooleanExtra("new_refill_reminder", false);
        enableAutoRefill = getIntent().getBooleanExtra("enable_auto_refill", false);

        adapter = new CreateReminderAdapter(this, getFragmentManager(), items, !newRefillReminder, section, analytics);
        adapter.setSelectionChangeListener(CreateReminderClearListener.create(items));
        adapter.setPeriodChangeListener(CreateReminderPickerListener.create(this, items));
        adapter.setAutoRefillListener(CreateReminderToggleListener.create(this, items));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Deep links name the prescription by its medication's code instead of its id.
        String prescriptionId = getIntent().getStringExtra("prescription_id");
        RealmQuery<Prescription> query = prescriptionId != null
                ? realm.where(Prescription.class).equalTo("id", prescriptionId)
                : realm.where(Prescription.class).equalTo("azMedication.epsilonCode", getIntent().getStringExtra("epsilon_code"));
        createSubscriptions.add(query.findFirstAsync().asObservable()
                .filter(CreateReminderQueryFunction.getInstance())
                .cast(Prescription.class)
                .subscribe(CreateReminderPrescriptionConsumer.create(this)));
    }

    /**
     * The rows are built on the first load and again only when the auto-refill eligibility
     * changes (RefillService sets it), so other changes to the prescription keep what the user
     * has entered.
     */
    void onEligibilityLoaded(Prescription prescription) {
        this.prescription = prescription;
        if (eligibleForAutoRefill == null || eligibleForAutoRefill != prescription.isEligibleForAutoRefill()) {
            eligibleForAutoRefill = prescription.isEligibleForAutoRefill();
            items.clear();
            items.addAll(createItems());
            adapter.notifyDataSetChanged();
        }
    }

    private List<CreateReminderItem> createItems() {
        List<CreateReminderItem> rows = new ArrayList<>();
        rows.add(new CreateReminderItem(prescription));

        String[] periods = getResources().getStringArray(R.array.frequency_of_reminder_periods);
        CreateReminderItem frequency = new CreateReminderItem(getString(R.string.create_reminder_frequency_title),
                getResources().getStringArray(R.array.frequency_of_reminder), periods, CreateReminderSection.TAKE_REMINDER);
        rows.add(frequency);
        TakeReminder takeReminder = prescription.getTakeReminder();
        if (takeReminder != null) {
            RealmList<ReminderInstant> times = takeReminder.getTakeMedicationTimes();
            // Entry i of frequency_of_reminder asks for i + 1 times.
            frequency.setSpinnerSelectedPosition(times.size());
            frequency.setSecondSpinnerSelectedPosition(Arrays.asList(periods).indexOf(takeReminder.getFrequency()) + 1);
            CreateReminderItem.PickerType type = takeReminder.getFrequency().equals(periods[0])
                    ? CreateReminderItem.PickerType.TIME : CreateReminderItem.PickerType.WEEKDAY_TIME;
            for (int i = 0; i < times.size(); i++) {
                CreateReminderItem time = createTimeItem(i, type);
                time.setTimeSelected(ReminderCalendars.toCalendar(times.get(i)));
                rows.add(time);
            }
        }

        RefillReminder refillReminder = newRefillReminder ? null : prescription.getRefillReminder();
        boolean autoRefill = enableAutoRefill || (refillReminder != null && refillReminder.isAutoRefill());
        if (prescription.isEligibleForAutoRefill()) {
            CreateReminderItem autoRefillItem = new CreateReminderItem(CreateReminderSection.REFILL_REMINDER);
            autoRefillItem.setAutoRefillReminderOn(autoRefill);
            rows.add(autoRefillItem);
        }
        if (!prescription.isEligibleForAutoRefill() || !autoRefill) {
            rows.addAll(createRefillItems(refillReminder));
        }

        Observable<CreateReminderItem> sectionItems = Observable.from(rows)
                .filter(ReminderItemMapper.create(this));
        List<CreateReminderItem> sectionRows = sectionItems.toList().toBlocking().first();
        // Only a reminder that exists can be deleted.
        boolean existing = section == CreateReminderSection.TAKE_REMINDER
                ? prescription.getTakeReminder() != null
                : section == CreateReminderSection.REFILL_REMINDER && !newRefillReminder && prescription.getRefillReminder() != null;
        if (existing) {
            sectionRows.add(new CreateReminderItem(section, RefreshRunnable.create(this)));
        }
        return sectionRows;
    }

    private CreateReminderItem createTimeItem(int index, CreateReminderItem.PickerType type) {
        return new CreateReminderItem(getString(R.string.create_reminder_time_title, index + 1), type, CreateReminderSection.TAKE_REMINDER);
    }

    /**
     * The manual refill rows, filled from refillReminder unless it is null or an auto refill one.
     * The date row comes last: a refill spinner refreshes the list's last row, which must not be a
     * spinner that would refresh itself again.
     */
    private List<CreateReminderItem> createRefillItems(RefillReminder refillReminder) {
        CreateReminderItem supply = new CreateReminderItem(getString(R.string.create_reminder_supply_title),
                toLabels(SUPPLY_DAYS), CreateReminderItem.RefillType.SupplyDuration, CreateReminderSection.REFILL_REMINDER);
        CreateReminderItem refillDate = new CreateReminderItem(getString(R.string.create_reminder_refill_date_title),
                CreateReminderItem.PickerType.DATE, CreateReminderSection.REFILL_REMINDER);
        CreateReminderItem alert = new CreateReminderItem(getString(R.string.create_reminder_alert_title),
                toLabels(ALERT_DAYS), CreateReminderItem.RefillType.SupplyAlert, CreateReminderSection.REFILL_REMINDER);
        if (refillReminder != null && !refillReminder.isAutoRefill()) {
            supply.setSpinnerSelectedPosition(toSpinnerPosition(SUPPLY_DAYS, refillReminder.getDaysSupplyLast()));
            Calendar nextRefill = Calendar.getInstance();
            nextRefill.setTime(refillReminder.getNextReminder());
            refillDate.setTimeSelected(nextRefill);
            alert.setSpinnerSelectedPosition(toSpinnerPosition(ALERT_DAYS, refillReminder.getAmountOfDaysToRemindBefore()));
        }
        return Arrays.asList(supply, alert, refillDate);
    }

    private static String[] toLabels(int[] values) {
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = toIntegerLabel(values[i]);
        }
        return labels;
    }

    /**
     * 0, the placeholder, when the value is not one of the choices.
     */
    private static int toSpinnerPosition(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i + 1;
            }
        }
        return 0;
    }

    Boolean isSectionItem(CreateReminderItem item) {
        return item.isSection(section);
    }

    /**
     * Called after clearSelections when the frequency row changes: index is the chosen entry of
     * frequency_of_reminder (-1 for none), and index + 1 time rows go below the row at position.
     */
    void addTimeItems(List<CreateReminderItem> items, int position, CreateReminderItem.PickerType type, int index) {
        for (int i = 0; i <= index; i++) {
            items.add(position + 1 + i, createTimeItem(i, type));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops the take time rows; addTimeItems then adds as many as the new frequency asks for.
     */
    static void clearSelections(List<CreateReminderItem> items) {
        Iterator<CreateReminderItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CreateReminderItem item = iterator.next();
            if (item.isTimePicker() || item.isWeeklyPicker()) {
                iterator.remove();
            }
        }
    }

    /**
     * With auto refill on, the pharmacy's dates replace the manual refill rows below the switch
     * at position.
     */
    void refreshItems(List<CreateReminderItem> items, boolean isChecked, int position, int frequencyIndex) {
        if (isChecked) {
            Iterator<CreateReminderItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                CreateReminderItem item = iterator.next();
                if (item.isSupplyDuration() || item.isSupplyAlert() || item.isDatePicker()) {
                    iterator.remove();
                }
            }
        } else {
            items.addAll(position + 1, createRefillItems(null));
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonTapped() {
        finish();
    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonTapped() {
        // Every row still without a value turns red, and nothing is saved until all have one.
        boolean complete = true;
        for (CreateReminderItem item : items) {
            boolean missing = (item.isFrequencyControl() && (item.getSpinnerSelectedPosition() == 0 || item.getSecondSpinnerSelectedPosition() == 0))
                    || ((item.isTimePicker() || item.isWeeklyPicker() || item.isDatePicker()) && item.getTimeSelected() == null)
                    || ((item.isSupplyDuration() || item.isSupplyAlert()) && item.getSpinnerSelectedPosition() == 0);
            item.setError(missing);
            complete = complete && !missing;
        }
        adapter.notifyDataSetChanged();
        if (!complete) {
            ToastUtils.showRedToast(this, recyclerView, R.string.create_reminder_missing_values);
            return;
        }

        Observable.zip(createTakeReminder(), createRefillReminder(), CreateReminderCombineFunction.create(this))
                .subscribe(CreateReminderPrescriptionAction.create(this), CreateReminderErrorAction.create(this));
    }

    /**
     * Emits null when the screen has no take rows, which leaves the stored take reminder as it is.
     */
    private Observable<TakeReminder> createTakeReminder() {
        if (section == CreateReminderSection.REFILL_REMINDER) {
            return Observable.just(null);
        }
        Observable frequency = Observable.from(items)
                .filter(FrequencyControlSelector.getInstance())
                .map(CreateReminderItemTransformFunction.getInstance());
        Observable<ReminderInstant> instants = Observable.from(items)
                .filter(item -> item.isTimePicker() || item.isWeeklyPicker())
                .map(CreateReminderItemValidationFunction.create(this));
        Observable<RealmList<ReminderInstant>> times = instants
                .collect(() -> new RealmList<ReminderInstant>(), (list, instant) -> list.add(instant));
        return Observable.zip(frequency, times, CreateReminderStringRealmFunction.getInstance());
    }

    /**
     * Emits null when the screen has no refill rows. With the auto refill switch on, an auto
     * refill reminder takes the place of the manual one.
     */
    private Observable<RefillReminder> createRefillReminder() {
        if (section == CreateReminderSection.TAKE_REMINDER) {
            return Observable.just(null);
        }
        Observable supplyDays = Observable.from(items)
                .filter(SupplyDurationSelector.getInstance())
                .map(SpinnerPositionSelector.getInstance())
                .map(ArrayElementFunc.create(SUPPLY_DAYS));
        Observable nextRefill = Observable.from(items)
                .filter(DatePickerFilter.getInstance())
                .map(ReminderTimeSelectedFunc.getInstance())
                .map(CalendarToDateFunc.getInstance());
        Observable alertDays = Observable.from(items)
                .filter(SupplyAlertFunc.getInstance())
                .map(SpinnerPositionFunc.getInstance())
                .map(ArrayElementFunc.create(ALERT_DAYS));
        return Observable.from(items)
                .filter(SwitchControlSelector.getInstance())
                .filter(AutoRefillSelector.getInstance())
                .map(CreateReminderItemAltTransformFunction.getInstance())
                .switchIfEmpty(Observable.zip(supplyDays, nextRefill, alertDays, ReminderTimeFunc.getInstance()));
    }

    Prescription savePrescription(TakeReminder takeReminder, RefillReminder refillReminder) {
        return medicationService.saveRemindersIntoPrescription(takeReminder, refillReminder, prescription);
    }

    /**
     * For a prescription with the auto refill switch, the user's choice is sent to the server as
     * the enrollment's opt_in. RemindersFragment answers the broadcast by fetching the auto refill
     * dates.
     */
    void onSaveSuccess(Prescription prescription) {
        User user = realm.where(User.class).findFirst();
        if (user != null && user.getServerId() != null) {
            Observable.from(items)
                    .filter(SwitchControlSelector.getInstance())
                    .map(AutoRefillSelector.getInstance())
                    .flatMap(autoRefill -> userService.enrollUser(prescription, user.getServerId(), (Boolean) autoRefill))
                    .subscribe(CreateReminderResponseAction.getInstance(), throwable -> Log.e(TAG, "enrollUser", (Throwable) throwable));
        }

        startService(new Intent(this, LocalNotificationService.class));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("SHOW_SUCCESS_REMINDER"));
        setResult(RESULT_OK);
        finish();
    }

    void onSaveError(Throwable throwable) {
        Log.e(TAG, "savePrescription", throwable);
        ToastUtils.showRedToast(this, recyclerView, R.string.create_reminder_save_error);
    }

    void showDeleteConfirmation() {
        AlertDialogs.showTwoButtonDialog(this, R.string.blank, R.string.create_reminder_delete_confirmation,
                R.string.cancel, CreateReminderPositiveClickListener.create(this),
                R.string.delete, CreateReminderNegativeClickListener.create(this), true);
    }

    void onDeleteCanceled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (section == CreateReminderSection.TAKE_REMINDER) {
            // ReminderService shows the refill reminder at this time once the take times are gone.
            realm.beginTransaction();
            prescription.setReminderInstantFromDeletedTakeReminder(prescription.getTakeReminder().getTakeMedicationTimes().get(0));
            realm.commitTransaction();
            medicationService.deleteTakeReminder(prescription);
        } else {
            medicationService.deleteRefillReminder(prescription);
        }
        startService(new Intent(this, LocalNotificationService.class));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A time row as ReminderInstant stores it: the 12-hour HOUR with an "AM" or "PM" period, and
     * the weekday, which daily reminders carry too.
     */
    ReminderInstant toReminderInstant(CreateReminderItem item) {
        Calendar time = item.getTimeSelected();
        ReminderInstant reminderInstant = new ReminderInstant();
        reminderInstant.setDayOfWeek(time.get(Calendar.DAY_OF_WEEK));
        reminderInstant.setHour(time.get(Calendar.HOUR));
        reminderInstant.setMinute(time.get(Calendar.MINUTE));
        reminderInstant.setPeriod(time.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        return reminderInstant;
    }

    /**
     * The refill reminder of the manual rows; the refill is due on nextRefill.
     */
    static RefillReminder createReminderTime(Integer daysSupply, Date nextRefill, Integer daysBefore) {
        RefillReminder refillReminder = new RefillReminder();
        refillReminder.setDaysSupplyLast(daysSupply);
        refillReminder.setNextReminder(nextRefill);
        refillReminder.setAmountOfDaysToRemindBefore(daysBefore);
        return refillReminder;
    }

    static String formatCalendar(Calendar calendar) {
        return DateUtils.formatTime12(calendar.getTime());
    }

    static int getArrayElement(int[] values, Integer position) {
        return values[position - 1];
    }

    /**
     * The enrollment answers without a body, so only a failure is logged.
     */
    static void handleResponse(Response response) {
        if (!response.isSuccessful()) {
            Log.e(TAG, "enrollUser failed: " + response.code());
        }
    }

    static TakeReminder matchRealmString(String frequency, RealmList<ReminderInstant> takeMedicationTimes) {
        TakeReminder takeReminder = new TakeReminder();
        takeReminder.setFrequency(frequency);
        takeReminder.setTakeMedicationTimes(takeMedicationTimes);
        return takeReminder;
    }

    static Boolean queryReminders(RealmObject realmObject) {
        return realmObject.isLoaded() && realmObject.isValid();
    }

    static String toIntegerLabel(Integer value) {
        return String.valueOf(value);
    }

    /**
     * The frequency row's period, e.g. "Daily", as TakeReminder stores it.
     */
    static String transformItem(CreateReminderItem item) {
        return item.getSecondSpinnerItems()[item.getSecondSpinnerSelectedPosition() - 1];
    }

    /**
     * The reminder of the auto refill row; RefillService fills in its dates.
     */
    static RefillReminder transformAltItem(CreateReminderItem item) {
        return RefillReminder.createAutoRefillReminder();
    }
}
