/*
 * Shows the healthcare coverage choices as a two-line list and reports the tapped choice, as a
 * HealthCareCoverage, to the hosting activity. Two factories write the arguments for two modes.
 * One is a numbered registration step with its label and description. The other is an update
 * screen with a title and a saved coverage to pre-check. onCreate copies the arguments into
 * fields, onCreateView binds the views, injects analytics and fills the header for the mode, and
 * onActivityCreated then sets the adapter and restores the saved choice.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity.RegistrationStep;
import com.dorleza.azhelps.ui.adapter.TwoLineArrayAdapter;
import com.dorleza.azhelps.utils.AnalyticsTracker;

/**
 * Activities that contain this fragment must implement the {@link OnHealthcareCoverageFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class HealthcareCoverageFragment extends ListFragment {

    /**
     * Only newInstance writes the step keys and only newUpdateInstance writes the update keys, so
     * onCreate reads keys that may be absent and gets their defaults.
     */
    private static final String NUMBER_OF_STEPS_ARG = "number_of_steps";
    private static final String SAVINGS_STEP_ARG = "step";
    private static final String STEP_NUMBER_ARG = "step_number";
    private static final String TITLE_ARG = "title";
    private static final String IS_UPDATE_ARG = "is_update";
    private static final String HEALTH_CARE_COVERAGE = "health_care_coverage";

    private int numberOfSteps;
    private RegistrationStep savingsStep;
    private int stepNumber;
    private int titleResId;
    private boolean isUpdate;
    /**
     * Holds the string form of a coverage, compared against
     * HealthCareCoverage.getStringRepresentation. It is null in step mode, which leaves every row
     * unchecked.
     */
    @Nullable
    private String savedCoverage;

    /**
     * Set in onAttach and cleared in onDetach, so the click handler checks it for null before
     * calling.
     */
    private OnHealthcareCoverageFragmentInteractionListener listener;

    private Unbinder unbinder;

    @BindView(android.R.id.list)
    ListView listView;

    /**
     * Injected in onCreateView rather than at construction, so it is null until the view has been
     * created.
     */
    @Inject
    AnalyticsTracker analytics;

    @BindView(R.id.savings_step_number)
    TextView savingsStepNumber;

    @BindView(R.id.savings_step_title)
    TextView savingsStepTitle;

    @BindView(R.id.savings_step_description)
    TextView savingsStepDescription;

    public HealthcareCoverageFragment() {
        // Required empty public constructor
    }

    /**
     * Step-mode factory; it does not write IS_UPDATE_ARG, so onCreate reads isUpdate as false.
     */
    public static HealthcareCoverageFragment newInstance(int numberOfSteps, RegistrationStep step, int stepNumber) {
        HealthcareCoverageFragment fragment = new HealthcareCoverageFragment();
        Bundle args = new Bundle();
        args.putInt(NUMBER_OF_STEPS_ARG, numberOfSteps);
        args.putSerializable(SAVINGS_STEP_ARG, step);
        args.putInt(STEP_NUMBER_ARG, stepNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Update-mode factory; the step keys are absent, so numberOfSteps and stepNumber read as 0 and
     * savingsStep as null, and onCreateView does not read them in this mode.
     */
    public static HealthcareCoverageFragment newUpdateInstance(@StringRes int titleRes, @Nullable String savedCoverage) {
        HealthcareCoverageFragment fragment = new HealthcareCoverageFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_UPDATE_ARG, true);
        args.putInt(TITLE_ARG, titleRes);
        args.putString(HEALTH_CARE_COVERAGE, savedCoverage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Walks the enum in declaration order, counting positions, and checks the first row whose
     * string form equals savedCoverage; a match on the third constant checks position 2. A null
     * savedCoverage matches nothing because equals(null) is false.
     */
    private void restoreSelection() {
        int position = 0;
        for (HealthCareCoverage coverage : HealthCareCoverage.values()) {
            if (coverage.getStringRepresentation().equals(savedCoverage)) {
                // Takes effect only under CHOICE_MODE_SINGLE, which onCreateView sets just in
                // update mode; ListView ignores setItemChecked when no choice mode is set.
                listView.setItemChecked(position, true);
                break;
            }
            position++;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row position indexes the enum directly, so the titles and descriptions arrays must
        // list coverages in the same order HealthCareCoverage declares them.
        HealthCareCoverage coverage = HealthCareCoverage.values()[position];
        analytics.trackEvent("Savings Setup", "Savings Setup", "Commercial Insurance Status Selected", coverage.getStringRepresentation());
        if (listener != null) {
            listener.onCoverageSelected(coverage);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Update mode uses the checkable row layout so that the restored or tapped choice is shown
        // as checked.
        int resId = isUpdate ? R.layout.checkable_two_line_list_black_gray_colors_item : R.layout.two_line_list_item;
        TwoLineArrayAdapter adapter = new TwoLineArrayAdapter(getContext(), resId, getResources().getStringArray(R.array.healthcare_coverage_titles), getResources().getStringArray(R.array.healthcare_coverage_descriptions));
        setListAdapter(adapter);
        // Must follow setListAdapter because the checked position refers to that adapter's rows.
        // onActivityCreated runs after onCreateView, so listView is bound and the choice mode is
        // set by then.
        restoreSelection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHealthcareCoverageFragmentInteractionListener) {
            listener = (OnHealthcareCoverageFragmentInteractionListener) context;
        } else {
            // Attaching to a host that cannot receive onCoverageSelected fails at once instead of
            // dropping selections.
            throw new RuntimeException(context.toString()
                    + " must implement OnHealthcareCoverageFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            numberOfSteps = getArguments().getInt(NUMBER_OF_STEPS_ARG);
            savingsStep = (RegistrationStep) getArguments().getSerializable(SAVINGS_STEP_ARG);
            stepNumber = getArguments().getInt(STEP_NUMBER_ARG);
            // Defaults to false, so a step-mode bundle, which lacks the key, selects the numbered
            // header.
            isUpdate = getArguments().getBoolean(IS_UPDATE_ARG, false);
            titleResId = getArguments().getInt(TITLE_ARG);
            savedCoverage = getArguments().getString(HEALTH_CARE_COVERAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_healthcare_coverage, container, false);
        // Binding must come before any view field is touched below, and the Unbinder is kept so
        // onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, root);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        // Depends on the injection just above having set analytics.
        analytics.trackScreen("Health Care Coverage");

        // Update mode hides the step counter, shows the given title, removes dividers and allows
        // one checked row. Step mode fills the counter, label and description from the
        // RegistrationStep.
        if (isUpdate) {
            savingsStepNumber.setVisibility(View.GONE);
            savingsStepTitle.setText(titleResId);
            listView.setDividerHeight(0);
            listView.setDivider(null);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            // Formats stepNumber and numberOfSteps into the savings_step string, for example 2 and
            // 4 for the second of four steps.
            savingsStepNumber.setText(getString(R.string.savings_step, stepNumber, numberOfSteps));
            savingsStepTitle.setText(savingsStep.getLabelRes());
            savingsStepDescription.setText(savingsStep.getDescriptionRes().intValue());
            savingsStepDescription.setVisibility(View.VISIBLE);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields; unbinding the same binding again throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnHealthcareCoverageFragmentInteractionListener {
        void onCoverageSelected(HealthCareCoverage coverage);
    }
}
