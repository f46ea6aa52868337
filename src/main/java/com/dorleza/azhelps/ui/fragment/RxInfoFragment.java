/*
 * Shows the stored prescriptions from the Realm database as a list, or an empty-state layout when
 * there are none, and lets the user add, edit or delete them. newInstance stores a
 * medications-mode flag in the arguments, and onCreate reads it back. onCreateView binds the
 * views, injects the Realm and MedicationService, and wires the adapter. onResume refreshes
 * visibility from the prescription count. Checkbox changes flow from the adapter through
 * onCheckChanged to the InfoVisibilityListener callback. Deleting checked prescriptions runs an Rx
 * chain whose subscription is held until the view is destroyed, and both its success and failure
 * paths dismiss the loading dialog.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserCreationResponse;
import com.dorleza.azhelps.ui.activity.CreatePrescriptionActivity;
import com.dorleza.azhelps.ui.activity.EditPrescriptionsActivity;
import com.dorleza.azhelps.ui.activity.EditUserMedicationActivity;
import com.dorleza.azhelps.ui.adapter.PrescriptionAdapter;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.CheckBoxCallback;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;

public class RxInfoFragment extends SubscriptionFragment
        implements AdapterView.OnItemLongClickListener, CheckBoxCallback {
    /**
     * Bundle key for the mode flag; newInstance writes it and onCreate reads it back.
     */
    private static final String MEDICATIONS_MODE = "medications_mode";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noMedicationLayout)
    RelativeLayout noMedicationLayout;
    @BindView(R.id.buttonAddMedication)
    Button buttonAddMedication;
    @BindView(R.id.addPrescriptionButton)
    FloatingActionButton addPrescriptionButton;

    private Unbinder unbinder;
    /**
     * Stays false when no arguments were set. In medications mode the floating add button stays
     * hidden and selecting a row opens medication editing.
     */
    private boolean medicationsMode;
    /**
     * Kept so onDestroyView can unsubscribe a delete still in flight, which stops its handlers
     * from running after the view is gone.
     */
    private rx.Subscription deleteSubscription;

    @Inject
    Realm realm;

    @Inject
    MedicationService medicationService;

    /**
     * May be null; every use checks for null first.
     */
    private InfoVisibilityListener callback;

    public static RxInfoFragment newInstance(boolean medicationsMode) {
        RxInfoFragment fragment = new RxInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(MEDICATIONS_MODE, medicationsMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts prescriptions synchronously on each call, separately from the async results the
     * adapter holds. With one or more prescriptions the list shows, and the add button shows only
     * outside medications mode. With zero, the list and add button hide and the empty layout
     * shows.
     */
    private void updateVisibility() {
        if (realm.where(Prescription.class).count() > 0) {
            if (medicationsMode) {
                addPrescriptionButton.setVisibility(View.GONE);
            } else {
                addPrescriptionButton.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.VISIBLE);
            noMedicationLayout.setVisibility(View.GONE);
        } else {
            addPrescriptionButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noMedicationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relies on the adapter set in onCreateView. Reports true when at least one row is checked, so
     * 2 checked rows give onHasItemsChanged(true) and 0 give false.
     */
    private void notifyItemsListener() {
        PrescriptionAdapter adapter = (PrescriptionAdapter) recyclerView.getAdapter();
        int count = adapter.countChecked();

        if (null != callback) {
            callback.onHasItemsChanged(count > 0);
        }
    }

    /**
     * The empty-state button, the floating button and the add menu item all open the same creation
     * screen.
     */
    @OnClick(R.id.buttonAddMedication)
    public void addPrescriptionButtonClicked() {
        startActivity(new Intent(getActivity(), CreatePrescriptionActivity.class));
    }

    @OnClick(R.id.addPrescriptionButton)
    public void onAddPrescriptionButtonTapped() {
        startActivity(new Intent(getActivity(), CreatePrescriptionActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Without arguments, medicationsMode keeps its default of false.
        if (null != getArguments()) {
            medicationsMode = getArguments().getBoolean(MEDICATIONS_MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rx_info, container, false);
        unbinder = ButterKnife.bind(this, v);

        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        // Runs only after the injection just above, because realm is unset until then.
        // findAllAsync fills its results later, so the adapter can start with no rows.
        RealmResults<Prescription> prescriptions = realm.where(Prescription.class).findAllAsync();
        PrescriptionAdapter adapter = new PrescriptionAdapter(getActivity(), prescriptions, medicationsMode);
        adapter.setSelectionListener(this);
        adapter.setOnItemLongClickListener(this);
        // Only in medications mode does selecting a row open the medication editor.
        if (medicationsMode) {
            adapter.setSelectListener(prescription -> editMedication(prescription));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing)));

        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending delete before the views are unbound.
        if (null != deleteSubscription) {
            deleteSubscription.unsubscribe();
            deleteSubscription = null;
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), EditPrescriptionsActivity.class);
        startActivity(intent);
        // Returning true marks the long click as consumed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_medication:
                startActivity(new Intent(getActivity(), CreatePrescriptionActivity.class));
                break;
            case R.id.action_edit_medication:
                startActivity(new Intent(getActivity(), EditPrescriptionsActivity.class));
                break;
        }

        // Delegates to super even after handling an item, and returns its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here means changes made on the create or edit screens show up on return.
        updateVisibility();
    }

    public void deleteSelectedPrescriptions() {
        final LoadingFragment loadingFragment = new LoadingFragment();
        loadingFragment.show(getChildFragmentManager(), "LoadingFragment");
        PrescriptionAdapter adapter = (PrescriptionAdapter) recyclerView.getAdapter();
        // Only the rows checked in the adapter are deleted.
        final List<Prescription> prescriptions = adapter.getCheckedPrescriptions();

        // Users with a savings card have their medications removed on the server before the local delete
        User user = (User) realm.where(User.class).findFirst();
        // Without a savings card only the delete runs. With one, the server removal must emit
        // first, and its response then goes through removeSavedPrescriptions to the same delete.
        rx.Observable<Boolean> observable = user.getSavingsCard() == null
                ? medicationService.deletePrescriptions(prescriptions)
                : medicationService.removeUserMedicationsInServer(prescriptions)
                    .flatMap(response -> removeSavedPrescriptions(prescriptions, response));
        // Both the result and the error go to handlers that dismiss the loading dialog passed
        // along.
        deleteSubscription = observable
                .subscribe(result -> onDeleteSucceeded(loadingFragment, result),
                        throwable -> onDeleteFailed(loadingFragment, throwable));
    }

    /**
     * Serves as the flatMap step, so the delete starts only from the server response.
     */
    rx.Observable<Boolean> removeSavedPrescriptions(final List<Prescription> prescriptions, UserCreationResponse it) {
        return medicationService.deletePrescriptions(prescriptions);
    }

    @Override
    public void onCheckChanged(CheckBox checkBox, int id) {
        notifyItemsListener();
    }

    /**
     * Closes the hosting activity after launching the editor.
     */
    void editMedication(Prescription prescription) {
        EditUserMedicationActivity.start(getActivity(), prescription.getId(), prescription.getUserMedication().getName());
        getActivity().finish();
    }

    /**
     * Set by the host; passing null stops notifications.
     */
    public void setCallback(InfoVisibilityListener callback) {
        this.callback = callback;
    }

    /**
     * A true result tells the listener that no rows are checked. The host activity finishes
     * whatever the result is.
     */
    void onDeleteSucceeded(LoadingFragment loadingFragment, Boolean it) {
        loadingFragment.dismiss();
        if (it && null != callback) {
            callback.onHasItemsChanged(false);
        }
        getActivity().finish();
    }

    /**
     * On failure the activity stays open and an error message is shown.
     */
    void onDeleteFailed(LoadingFragment loadingFragment, Throwable throwable) {
        loadingFragment.dismiss();
        throwable.printStackTrace();
        AlertDialogs.showMessage(getActivity(), R.string.error_deleting_prescriptions);
    }

    /**
     * Receives true while at least one row is checked, and false after a successful delete.
     */
    public interface InfoVisibilityListener {
        void onHasItemsChanged(boolean hasItems);
    }
}
