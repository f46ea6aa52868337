/*
 * Shows a multiple-choice list of communication preferences, built from the prescribed medications
 * in Realm, and reports the chosen descriptions to the host activity. onCreate reads the
 * arguments, onCreateView binds views, injects dependencies and starts an async Realm query, and
 * onActivityCreated subscribes to that query. selectedOptions is the shared state: seeded from the
 * arguments, changed by item clicks, used to re-check rows when the list is built, and passed to
 * the listener and to getBundle. Update mode hides the step number and the complete button and
 * shows the given title instead of the step texts.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.common.BundleProvider;
import com.dorleza.azhelps.common.Resettable;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.CommunicationPreference;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity.RegistrationStep;
import com.dorleza.azhelps.ui.adapter.CommunicationOptionsAdapter;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.ListViewUtils;
import com.dorleza.azhelps.utils.RealmListConverter;
import com.dorleza.azhelps.utils.web.UrlWebViewClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * A Fragment for choosing communication options.
 * Activities that contain this fragment must implement the
 * {@link CommunicationOptionFragment.CommunicationOptionListener} interface
 * to handle interaction events.
 */
public class CommunicationOptionFragment extends SubscriptionFragment implements BundleProvider, Resettable {

    @Inject
    Realm realm;

    @Inject
    AnalyticsTracker analytics;

    @BindView(R.id.savings_step_number)
    TextView savingsStepNumber;

    @BindView(R.id.savings_step_title)
    TextView savingsStepTitle;

    @BindView(R.id.savings_step_description)
    TextView savingsStepDescription;

    @BindView(R.id.button_complete_registration)
    TextView buttonCompleteRegistration;

    @BindView(R.id.communicationOptionsDescription)
    WebView communicationOptionsDescription;

    @BindView(android.R.id.list)
    ListView listView;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;
    /**
     * numberOfSteps, step and stepNumber come only from newInstance arguments and drive the step
     * header in setup mode.
     */
    private int numberOfSteps;
    private RegistrationStep step;
    private int stepNumber;

    private boolean isUpdate;
    /**
     * A string resource id, passed to setText(int) in update mode.
     */
    private int title;

    /**
     * Descriptions of the checked options, matched against rows by exact text; null until onCreate
     * runs with arguments.
     */
    private ArrayList<String> selectedOptions;

    /**
     * Async query started in onCreateView, so it is still null when onActivityCreated has not yet
     * been reached.
     */
    private RealmResults<Medication> medications;

    /**
     * Set in onAttach and cleared in onDetach, so selections are only reported while the fragment
     * is attached.
     */
    private CommunicationOptionListener listener;

    public CommunicationOptionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment creating communication opt in step.
     *
     * @return A new instance of fragment CommunicationOptionFragment.
     */
    public static CommunicationOptionFragment newInstance(int numberOfSteps, RegistrationStep step, int stepNumber) {

        // The keys written here are the ones onCreate reads back; is_update is left out, so
        // onCreate falls back to false.
        CommunicationOptionFragment fragment = new CommunicationOptionFragment();
        Bundle args = new Bundle();
        args.putInt("number_of_steps", numberOfSteps);
        args.putSerializable("step", step);
        args.putInt("step_number", stepNumber);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment updating communication options.
     *
     * @return A new instance of fragment CommunicationOptionFragment.
     */
    public static CommunicationOptionFragment newUpdateInstance(int title, List<RealmString> options) {

        CommunicationOptionFragment fragment = new CommunicationOptionFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_update", true);
        args.putInt("title", title);
        // The strings go through a RealmList and back to plain strings, then become the
        // pre-checked selection that onCreate reads.
        args.putStringArrayList("communication_option",
                new ArrayList<>(RealmListConverter.realmListToStrings(RealmListConverter.realmStringsToRealmList(options))));
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Pairs with getBundle: a bundle taken from one instance rebuilds the same mode, step and
     * selection in a new one.
     */
    public static CommunicationOptionFragment newInstanceFromBundle(Bundle bundle) {
        CommunicationOptionFragment fragment = new CommunicationOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setOptions(List<CommunicationPreference> options) {

        // The adapter takes the options in order, so list position i maps to options.get(i) in the
        // check loop below.
        CommunicationOptionsAdapter adapter = new CommunicationOptionsAdapter(getContext(),
                R.layout.checkable_two_line_list_item_fixed_size, options);
        listView.setAdapter(adapter);


        if (selectedOptions != null && selectedOptions.size() >= 0) {
            // Each row is checked when its description equals any selected string; with 4 rows and
            // 2 selections that is at most 8 comparisons, stopping at the first match for each
            // row.
            for (int i = 0, total = options.size(); i < total; i++) {
                String description = options.get(i).getDescription();
                for (String selectedOption : selectedOptions) {
                    if (description.equals(selectedOption)) {
                        listView.setItemChecked(i, true);
                        break;
                    }
                }
            }
        }

        // Size the list by hand from the fixed item height so that all options are shown
        ListViewUtils.setListHeight(listView, options, getResources().getDimensionPixelSize(R.dimen.communication_options_height), listView.getDividerHeight());

    }

    /**
     * The list is built once: first() ends the subscription after one emission passes the
     * RealmValueMapper filter, so later Realm changes do not rebuild it.
     */
    private void observeMedications(RealmResults<Medication> medications) {

        medications.asObservable()
                .onErrorReturn(throwable -> null)
                .filter(RealmValueMapper.getInstance())
                .first()
                .subscribe(CommunicationOptionRealmAction.create(this));

    }

    private void loadDescription() {
        // A transparent background lets the layout behind the WebView show through.
        communicationOptionsDescription.setBackgroundColor(Color.TRANSPARENT);
        GeneralInfo info = realm.where(GeneralInfo.class).findFirst();
        // The remote page is shown only when a GeneralInfo row exists and its marketing opt-in URL
        // is non-empty; otherwise the bundled HTML string resource is loaded.
        if (info != null) {
            String url = info.getMarketingOptInUrl();
            if (!TextUtils.isEmpty(url)) {
                // The client is given the same URL before loading it.
                UrlWebViewClient client = new UrlWebViewClient(getContext());
                client.setUrl(url);
                communicationOptionsDescription.setWebViewClient(client);
                communicationOptionsDescription.loadUrl(url);
            } else
                communicationOptionsDescription.loadData(getString(R.string.user_information_health_information_description), "text/html", null);
        } else
            communicationOptionsDescription.loadData(getString(R.string.user_information_health_information_description), "text/html", null);
    }

    @Override
    public Bundle getBundle() {
        // Six entries, matching the initial capacity; the keys match those read in onCreate, so
        // newInstanceFromBundle can restore this state.
        Bundle bundle = new Bundle(6);
        bundle.putInt("number_of_steps", numberOfSteps);
        bundle.putSerializable("step", step);
        bundle.putInt("step_number", stepNumber);
        bundle.putBoolean("is_update", isUpdate);
        bundle.putInt("title", title);
        bundle.putStringArrayList("communication_option", selectedOptions);
        return bundle;
    }

    /**
     * Takes a raw RealmResults, and the unchecked assignment below is why the warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    void populateFromMedications(RealmResults medications) {

        List<CommunicationPreference> list = new ArrayList<>();
        // Add the standard all products option
        CommunicationPreference allPreference = new CommunicationPreference();
        allPreference.setDescription(getString(R.string.user_information_all_az_products));
        // The all-products option is always row 0; each medication's preferences follow in result
        // order, so medications with 2 and 3 preferences give 6 rows.
        list.add(allPreference);

        RealmResults<Medication> managedResults = medications;
        for (Medication medication : managedResults) {
            list.addAll(medication.getCommunicationPreferences());
        }
        setOptions(list);

    }

    @Override
    public void reset() {
        // Resetting reports the current selection to the listener exactly as the complete button
        // does.
        onCompleteRegistrationClicked();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run, so the async query and the bound list exist when the
        // subscription starts.
        observeMedications(medications);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CommunicationOptionListener, otherwise attaching fails
        // with a RuntimeException.
        if (context instanceof CommunicationOptionListener) {
            listener = (CommunicationOptionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCommunicationOptionFragmentInteractionListener");
        }
    }

    @OnItemClick(android.R.id.list)
    public void onCommunicationOptionSelected(ListView parent, View view, int position, long id) {
        // In CHOICE_MODE_MULTIPLE the ListView toggles the row before this callback, so
        // isItemChecked already holds the new state.
        String description = ((CommunicationPreference) listView.getItemAtPosition(position)).getDescription();
        if (listView.isItemChecked(position)) {
            // Only checking a row is tracked; unchecking removes just the first string equal to
            // the description.
            analytics.trackEvent("Savings Setup", "Savings Setup", "Communication Preference Selected", description);
            selectedOptions.add(description);
        } else {
            selectedOptions.remove(description);
        }
    }

    @OnClick(R.id.button_complete_registration)
    public void onCompleteRegistrationClicked() {

        // After onDetach the listener is null and the click does nothing.
        if (listener != null) {

            // The live list is passed, not a copy, so the listener sees the same object that later
            // clicks change.
            listener.onOptionsSelected(selectedOptions);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            numberOfSteps = getArguments().getInt("number_of_steps");
            step = (RegistrationStep) getArguments().getSerializable("step");
            stepNumber = getArguments().getInt("step_number");

            // Defaults to false, so instances from newInstance run in setup mode.
            isUpdate = getArguments().getBoolean("is_update", false);
            title = getArguments().getInt("title");

            selectedOptions = getArguments().getStringArrayList("communication_option");
            // newInstance puts no option list, so a setup instance starts with an empty selection.
            if (selectedOptions == null)
                selectedOptions = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_communication_option, container, false);
        // Views must be bound and dependencies injected before analytics, realm and the views are
        // used below.
        unbinder = ButterKnife.bind(this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        analytics.trackScreen("Communication Preference");

        // Update mode hides the button and the step number and uses the title resource; setup mode
        // formats savings_step with stepNumber then numberOfSteps, for example 2 and 4.
        if (isUpdate) {
            buttonCompleteRegistration.setVisibility(View.GONE);
            savingsStepNumber.setVisibility(View.GONE);
            savingsStepTitle.setText(title);
        } else {
            savingsStepNumber.setText(getString(R.string.savings_step, stepNumber, numberOfSteps));
            savingsStepTitle.setText(step.getLabelRes());

            savingsStepDescription.setText(step.getDescriptionRes());
            savingsStepDescription.setVisibility(View.VISIBLE);
        }

        // setNestedScrollingEnabled exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setNestedScrollingEnabled(false);
        }
        // Multiple choice mode is what lets setOptions check several rows and gives isItemChecked
        // meaning in the click handler.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        loadDescription();

        // findAllAsync returns at once and fills the results later; onActivityCreated subscribes
        // to them.
        medications = realm.where(Medication.class).equalTo("hasPrescription", true).findAllAsync();

        return view;

    }

    @Override
    public void onDestroyView() {

        // Clears the bound views; the unbinder throws if it has already been used.
        unbinder.unbind();

        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Without this, reset or a late click would still call the detached activity.
        listener = null;
    }

    /**
     * Receives the selected option descriptions when the complete button is pressed or the
     * fragment is reset.
     */
    public interface CommunicationOptionListener {

        void onOptionsSelected(List<String> options);
    }
}
