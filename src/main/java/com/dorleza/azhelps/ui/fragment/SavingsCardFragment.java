/*
 * Shows the user's savings card numbers, total savings and update date, a benefits section and the
 * offers for prescriptions that have an AZ medication. The stored user is queried asynchronously
 * when the view is created. Each resume subscribes three streams: one redraws the card on every
 * user change, one fetches the total savings once through UserService, and one lists the offers
 * from the prescription query. The host StackHolderFragment is asked to show its current page when
 * no such prescription is left or the user's coverage is MEDICARE_MEDICAID.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.adapter.MedicationOffersAdapter;
import com.dorleza.azhelps.ui.fragment.savings.SavingsFragmentFactory;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.ui.view.LinearLayoutList;
import com.dorleza.azhelps.utils.AndroidPayPassFactory;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;
import com.urbanairship.wallet.pass.Pass;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Savings tab of a user who has a savings card: the card numbers with "Add to Android Pay", the
 * total savings fetched for the member id, the benefits pager and the offers of the user's AZ
 * medications. Hosted by a StackHolderFragment, which shows another page once the user has no AZ
 * medication left or becomes MEDICARE_MEDICAID.
 */
public class SavingsCardFragment extends SubscriptionFragment {

    @Inject Realm realm;
    @Inject AdapterEventBus navigator;
    @Inject UserService userService;
    @Inject AnalyticsTracker analytics;
    @Inject SavingsFragmentFactory benefitsFragmentProvider;

    private TextView memberId;
    private TextView bin;
    private TextView pcn;
    private TextView groupNumber;
    private TextView totalValue;
    private TextView updatedOn;
    private LinearLayoutList medicationOffers;
    private User user;

    public static SavingsCardFragment newInstance() {
        SavingsCardFragment fragment = new SavingsCardFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Reads the card from the user field that onCreateView queried; the cast expects a User.
     */
    static SavingsCard toSavingsCard(RealmObject user) {
        return ((User) user).getSavingsCard();
    }

    static List<Medication> fromResults(RealmResults<Prescription> results) {
        // Sized to the result count; the query in observePrescriptions keeps only prescriptions
        // with azMedication set.
        List<Medication> medications = new ArrayList<>(results.size());
        for (Prescription prescription : results) {
            medications.add(prescription.getAzMedication());
        }
        return medications;
    }

    static void showMedicationOffers(SavingsCardFragment fragment, List<Medication> medications) {
        // A new adapter is built on every prescription change, so the offers list is rebuilt from
        // scratch each time.
        fragment.medicationOffers.setAdapter(new MedicationOffersAdapter(fragment.getActivity(), medications, fragment.analytics));
    }

    static void handleError(Throwable error) {
        Log.e("SavingsCardFragment", "loadOffers: ", error);
    }

    String getMemberIdOrEmpty(User user) {
        SavingsCard savingsCard = user.getSavingsCard();
        // Gives an empty member id for a user with no savings card.
        return savingsCard != null ? savingsCard.getMemberId() : "";
    }

    void onPrescriptionsChanged(RealmResults results) {
        // An empty result means no prescription with an AZ medication is left, so the parent
        // switches to its current page instead of this list.
        if (results.isEmpty()) {
            ((StackHolderFragment) getParentFragment()).showCurrentPage();
        } else {
            showMedicationOffers(this, fromResults(results));
        }
    }

    void onUserUpdated(User user) {
        // A MEDICARE_MEDICAID user is handed back to the parent fragment; any other coverage
        // redraws the card.
        if (User.getHealthCareCoverage(user) == HealthCareCoverage.MEDICARE_MEDICAID) {
            ((StackHolderFragment) getParentFragment()).showCurrentPage();
        } else {
            showUser(user);
        }
    }

    /**
     * The total was saved on the user by updateSavingsCardAmountFromMiddleware.
     */
    void onUserLoaded(User user) {
        showUser(user);
    }

    /**
     * The stored total stays shown, with the date it was last updated.
     */
    void onUserError(Throwable error) {
        Log.e("SavingsCardFragment", "updateSavingsCardAmount: ", error);
    }

    void showUser(User user) {
        SavingsCard savingsCard = user.getSavingsCard();
        memberId.setText(savingsCard.getMemberId());
        bin.setText(savingsCard.getBin());
        pcn.setText(savingsCard.getPcn());
        groupNumber.setText(savingsCard.getGroupNumber());
        // The total is shown as stored, both before and after loadTotalSavings updates it.
        totalValue.setText(savingsCard.getTotalSavingsAmount());
        // No date until the total has been fetched once.
        if (savingsCard.getLastDateUpdated() != null) {
            updatedOn.setText(getString(R.string.updated_savings_date, DateUtils.formatSlashDate(savingsCard.getLastDateUpdated())));
        }
    }

    void onAddToAndroidPayTapped(View view) {
        // Uses the user queried in onCreateView, which must be loaded by the time of the tap; the
        // activity must implement WalletPassListener or the cast throws.
        Pass pass = AndroidPayPassFactory.build(getActivity(), toSavingsCard(user));
        ((WalletPassListener) getActivity()).onCreateFromPage(pass);
    }

    private void showBenefits(View benefitsContainer) {
        // A null fragment from the factory hides the benefits container.
        Fragment benefitsFragment = benefitsFragmentProvider.createFragment();
        if (benefitsFragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.benefitsContainer, benefitsFragment).commit();
        } else {
            benefitsContainer.setVisibility(View.GONE);
        }
    }

    private void observeUser() {
        // Emits on every change of the user for as long as the subscription lives; isValid drops a
        // deleted object and isLoaded drops the object findFirstAsync returns before its load
        // finishes.
        resumeSubscriptions.add(user.asObservable()
                .filter(userObject -> userObject.isValid() && userObject.isLoaded())
                .cast(User.class)
                .subscribe(SavingsCardUserUpdatedAction.create(this), SavingsCardErrorLogger.getInstance()));
    }

    /**
     * GET v1/savings/total_savings_amount runs on the io thread; the service saves the answer on
     * the main thread.
     */
    private void loadTotalSavings() {
        // first() limits the fetch to one request per subscription, made for the first loaded
        // user; observeOn moves the flatMap and the steps after it to the io scheduler.
        resumeSubscriptions.add(user.asObservable()
                .filter(userObject -> userObject.isValid() && userObject.isLoaded())
                .cast(User.class)
                .first()
                .map(SavingsCardUserMapper.create(this))
                .observeOn(Schedulers.io())
                .flatMap(SavingsCardAmountUpdater.create(userService))
                .subscribe(SavingsCardSuccessAction.create(this), SavingsCardFailureAction.create(this)));
    }

    private void observePrescriptions() {
        // The query keeps only prescriptions with azMedication set and re-emits when they change.
        resumeSubscriptions.add(realm.where(Prescription.class)
                .isNotNull("azMedication")
                .findAllAsync()
                .asObservable()
                .filter(SavingsCardRealmUnwrapper.getInstance())
                .subscribe(SavingsCardRealmUpdater.create(this), SavingsCardErrorAction.getInstance()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savings_card, container, false);
        memberId = (TextView) view.findViewById(R.id.cardMemberId);
        bin = (TextView) view.findViewById(R.id.cardBin);
        pcn = (TextView) view.findViewById(R.id.cardPcn);
        groupNumber = (TextView) view.findViewById(R.id.cardGroupNumber);
        totalValue = (TextView) view.findViewById(R.id.totalValue);
        updatedOn = (TextView) view.findViewById(R.id.updatedOn);
        medicationOffers = (LinearLayoutList) view.findViewById(R.id.medicationOffers);
        view.findViewById(R.id.buttonAddToAndroidPay).setOnClickListener(this::onAddToAndroidPayTapped);

        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        // Queried asynchronously here, before onResume subscribes to it; the object is not loaded
        // at first, which is why the user streams filter on isLoaded.
        user = realm.where(User.class).findFirstAsync();
        showBenefits(view.findViewById(R.id.benefitsContainer));
        return view;
    }

    @Override
    public void onResume() {
        // Each resume subscribes anew, so the total savings are fetched again on every resume.
        super.onResume();
        observeUser();
        loadTotalSavings();
        observePrescriptions();
    }

    /**
     * MainActivity implements it: it asks the wallet to save the pass built from the card.
     */
    public interface WalletPassListener {
        void onCreateFromPage(Pass pass);
    }
}
