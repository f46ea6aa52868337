/*
 * Lists the prescriptions that have reminders in a RecyclerView and switches between three
 * containers: the list, an empty-medications message and an empty-reminders message. The choice
 * follows an observer on all prescriptions, subscribed on resume. remindersMode hides the add
 * button and keeps the list shown when no reminders exist. Check boxes in the adapter drive
 * multi-select deletion, and ButtonStateListener tells the host whether a delete action should
 * show. Reminder screens open with request code 5. A local "SHOW_SUCCESS_REMINDER" broadcast,
 * received between onAttach and onDetach, shows a toast and re-syncs auto-refill prescriptions.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.LocalNotificationService;
import com.dorleza.azhelps.model.CreateReminderSection;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.TagService;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.activity.CreatePrescriptionActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderActivity;
import com.dorleza.azhelps.ui.activity.CreateReminderSelectMedicationActivity;
import com.dorleza.azhelps.ui.activity.EditRemindersActivity;
import com.dorleza.azhelps.ui.adapter.ReminderAdapter;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.CheckBoxCallback;
import com.dorleza.azhelps.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;

import javax.inject.Inject;

public class RemindersFragment extends SubscriptionFragment implements AdapterView.OnItemLongClickListener,
    CheckBoxCallback {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.addReminderButton) FloatingActionButton addReminderButton;
    @BindView(R.id.emptyMedicationsMessageContainer) View emptyMedicationsMessageContainer;
    @BindView(R.id.remindersContainer) View remindersContainer;
    @BindView(R.id.emptyRemindersContainer) View emptyRemindersContainer;
    @BindView(R.id.rootView) FrameLayout rootView;

    @Inject RefillService refillService;
    @Inject Realm realm;
    @Inject MedicationService medicationService;
    @Inject AnalyticsTracker analytics;
    @Inject UserService userService;

    /**
     * Read from the "reminders_mode" argument, and false when no arguments are set.
     */
    private boolean remindersMode;

    /**
     * Every prescription, with or without a reminder; its changes drive updateEmptyState.
     */
    private RealmResults<Prescription> prescriptions;
    private Unbinder unbinder;
    /**
     * Set only through setListener, not in onAttach, and cleared in onDetach, so every use checks
     * it for null.
     */
    private ButtonStateListener listener;

    public interface ButtonStateListener {
        void onSelectionModeChanged(boolean deleteVisible);
    }

    public RemindersFragment() {
        // Required empty public constructor
    }

    public static RemindersFragment newInstance(boolean remindersMode) {
        RemindersFragment fragment = new RemindersFragment();
        Bundle args = new Bundle();
        args.putBoolean("reminders_mode", remindersMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            remindersMode = getArguments().getBoolean("reminders_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminders_list, container, false);
        unbinder = ButterKnife.bind(RemindersFragment.this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(
            RemindersFragment.this);
        // setupRecyclerView reads realm and analytics, so it has to run after the injection above.
        setupRecyclerView();
        refillService.synchronizeAutoRefillPrescriptions();

        prescriptions = realm.where(Prescription.class).findAllAsync();

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        // Matches the registration in onAttach, so the receiver is registered only while the
        // fragment is attached.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reminderSavedReceiver);
        super.onDetach();
    }

    private void setupRecyclerView() {
        // The adapter gets its own async query that is limited to hasReminder == true, unlike the
        // unfiltered prescriptions field that drives the empty states.
        RealmResults<Prescription> prescriptionsWithReminder = realm.where(Prescription.class).equalTo(
            "hasReminder", Boolean.valueOf(true)).findAllAsync();
        ReminderAdapter adapter = new ReminderAdapter(getActivity(), realm, remindersMode,
            prescriptionsWithReminder,
            analytics);
        adapter.setSelectionListener((CheckBoxCallback) RemindersFragment.this);
        adapter.setOnItemLongClickListener((AdapterView.OnItemLongClickListener) RemindersFragment.this);
        // A tap on a card opens its take reminder, and the refill action opens the refill
        // reminder; both use request code 5.
        adapter.setSelectListener(prescription -> openTakeReminder(prescription));
        adapter.setRefillListener(prescription -> openEditReminder(prescription));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(
            R.dimen.vertical_card_reminder_spacing)));

        if (remindersMode) {
            addReminderButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        observePrescriptions(prescriptions);
    }

    private void observePrescriptions(RealmResults<Prescription> managedResults) {
        // Emits on every change to the results, so the containers update as prescriptions are
        // added or removed while resumed.
        resumeSubscriptions.add(managedResults.asObservable().subscribe(results -> updateEmptyState(results)));
    }

    /**
     * Examples: with no prescriptions, only the empty-medications message shows. With
     * prescriptions but no reminders and remindersMode false, only the empty-reminders message
     * shows. The same case with remindersMode true shows the list container instead. Any reminder
     * shows the list. The reminder count is a synchronous query, separate from the argument.
     */
    void updateEmptyState(RealmResults<Prescription> prescriptions) {
        boolean medicationsExist = !prescriptions.isEmpty();
        long remindersCount = realm.where(Prescription.class).equalTo(
            "hasReminder", Boolean.valueOf(true)).count();
        boolean remindersExist = remindersCount != 0;
        int emptyMedicationsVisibility = medicationsExist ? View.GONE : View.VISIBLE;
        int emptyRemindersVisibility = !medicationsExist ? View.GONE
            : !remindersExist && !remindersMode ? View.VISIBLE : View.GONE;
        int remindersVisibility = !medicationsExist ? View.GONE
            : remindersExist || remindersMode ? View.VISIBLE : View.GONE;

        emptyMedicationsMessageContainer.setVisibility(emptyMedicationsVisibility);
        remindersContainer.setVisibility(remindersVisibility);
        emptyRemindersContainer.setVisibility(emptyRemindersVisibility);
    }

    private void openCreateReminder() {
        Intent intent = new Intent(getActivity(), CreateReminderSelectMedicationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.addReminderButton) public void onAddPrescriptionButtonTapped() {
        analytics.trackEvent("Reminders Main",
            "Reminders",
            "Reminder Added",
            "Reminder Added from Reminders Screen");
        openCreateReminder();
    }

    @OnClick(R.id.addNewMedicationButton) public void onAddNewMedicationButtonTapped() {
        Intent intent = new Intent(getActivity(), CreatePrescriptionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.addNewReminderButton) public void addNewReminderButtonTapped() {
        analytics.trackEvent("Reminders Main",
            "Reminders",
            "Reminder Added",
            "Reminder Added from Empty Reminders Screen");
        // Marks the visit before opening creation; on error it only logs, and the creation screen
        // does not open.
        userService
            .markUserDidVisitReminders()
            .subscribe(this::onUserReady,
            this::logError);
    }

    @Override
    public void onCheckChanged(CheckBox checkBox, int position) {
        if (listener != null) {
            // The delete action is shown when at least one item stays checked, whichever box just
            // changed.
            boolean deleteVisible = ((ReminderAdapter) recyclerView.getAdapter()).hasCheckedItems();
            listener.onSelectionModeChanged(deleteVisible);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is shared by openEditReminder and openTakeReminder; a cancelled result finishes
        // the host only when it is EditRemindersActivity.
        if (requestCode == 5
            && resultCode == Activity.RESULT_CANCELED) {
            if (getActivity() instanceof EditRemindersActivity) {
                getActivity().finish();
            }
        }
    }

    public void confirmDeleteReminders() {
        ReminderAdapter adapter = (ReminderAdapter) recyclerView.getAdapter();
        final Collection<Prescription> selectedPrescriptions
            = adapter.getSelectedPrescriptions();
        int quantity = selectedPrescriptions.size();
        // Exactly one selected item (or zero) uses the singular message; two or more use the
        // plural one.
        int message = quantity > 1 ? R.string.sure_to_delete_reminders : R.string.sure_to_delete_reminder;

        AlertDialogs.showThreeButtonDialog(
            getActivity(),
            R.string.blank,
            message,
            (dialog, which) -> onDeleteConfirmed(selectedPrescriptions, dialog, which),
            R.string.delete,
            android.R.string.cancel,
            false,
            true);
    }

    void onDeleteConfirmed(Collection<Prescription> selectedPrescriptions,
        DialogInterface dialog, int which) {
        deleteReminders(selectedPrescriptions);
    }

    /**
     * Deletes through the service, reports each removal to TagService, then resets the host's
     * delete button. It finishes the activity once no prescription with a reminder is left.
     * finish() does not stop this method, so LocalNotificationService is still started afterwards.
     */
    public void deleteReminders(Collection<Prescription> selectedPrescriptions) {
        medicationService.deleteReminders(selectedPrescriptions);
        for (Prescription prescription : selectedPrescriptions) {
            TagService.onMedicationReminderRemoved(prescription);
        }

        if (listener != null) {
            listener.onSelectionModeChanged(false);
        }

        long allCount = realm.where(Prescription.class).equalTo(
            "hasReminder", Boolean.valueOf(true)).count();
        if (allCount == 0) {
            getActivity().finish();
        }

        Intent serviceIntent = new Intent(getActivity(), LocalNotificationService.class);
        getActivity().startService(serviceIntent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opens the edit screen whatever item was pressed; returning true consumes the long click.
        Intent intent = new Intent(getActivity(), EditRemindersActivity.class);
        startActivity(intent);
        return true;
    }

    public void setListener(ButtonStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LocalBroadcastManager.getInstance(context).registerReceiver(reminderSavedReceiver,
            new IntentFilter("SHOW_SUCCESS_REMINDER"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit_reminder:
                startActivity(new Intent(getActivity(), EditRemindersActivity.class));
                break;
            case R.id.action_add_a_reminder:
                openCreateReminder();
                break;
        }
        // The two handled items still fall through to super, and any other id goes straight to it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created as a field initializer, so it exists before onAttach registers it.
     */
    private BroadcastReceiver reminderSavedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showGreenToast(getActivity(), rootView, R.string.reminders_saved);
            // A saved reminder may change which prescriptions need auto-refill, so the sync that
            // runs on view creation runs again here.
            refillService.synchronizeAutoRefillPrescriptions();
        }
    };

    void openEditReminder(Prescription prescription) {
        Intent intent = new Intent(getActivity(), CreateReminderActivity.class);
        intent.putExtra("prescription_id", prescription.getId());
        intent.putExtra("section_key", CreateReminderSection.REFILL_REMINDER);
        // Tells the editor to create a new refill reminder when the prescription has none yet.
        intent.putExtra("new_refill_reminder", prescription.getRefillReminder() == null);
        startActivityForResult(intent,
            5);
    }

    void onUserReady(User user) {
        openCreateReminder();
    }

    void openTakeReminder(Prescription prescription) {
        Intent intent = new Intent(getActivity(), CreateReminderActivity.class);
        intent.putExtra("prescription_id", prescription.getId());
        intent.putExtra("section_key", CreateReminderSection.TAKE_REMINDER);
        startActivityForResult(intent,
            5);
    }

    void logError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), "error", throwable);
    }
}
