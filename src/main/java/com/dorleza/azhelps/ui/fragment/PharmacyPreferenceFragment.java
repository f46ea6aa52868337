/*
 * Lists pharmacy preferences in one of two modes. newInstance sets up a registration step that
 * shows "step n of total" with the step's label and description; newUpdateInstance sets a title, a
 * single-choice list, and the current preference checked. List rows map by position onto
 * PharmacyPreference.values(), so the titles and descriptions arrays must follow the enum's order.
 * Each row click is tracked and passed to the host activity, which must implement
 * PharmacyPreferenceListener; onAttach throws otherwise, and onDetach drops the reference.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity;
import com.dorleza.azhelps.ui.adapter.TwoLineArrayAdapter;
import com.dorleza.azhelps.utils.AnalyticsTracker;

public class PharmacyPreferenceFragment extends ListFragment {

  /**
   * Implemented by the host activity, which receives the preference chosen from a row click.
   */
  public interface PharmacyPreferenceListener {

    void onPharmacyPreferenceSelected(PharmacyPreference pharmacyPreference);
  }

  @BindView(R.id.savings_step_number) TextView savingsStepNumber;
  @BindView(R.id.savings_step_title) TextView savingsStepTitle;
  @BindView(R.id.savings_step_description) TextView savingsStepDescription;
  @BindView(android.R.id.list) ListView listView;

  @Inject AnalyticsTracker analyticsTracker;

  private Unbinder unbinder;
  private int numberOfSteps;
  private SavingsRegistrationActivity.RegistrationStep step;
  private int stepNumber;
  private PharmacyPreferenceListener listener;
  /**
   * Defaults to false; it picks the mode in onActivityCreated and onCreateView.
   */
  private boolean isUpdate;
  private int titleRes;
  /**
   * Null in step mode, so selectCurrentPreference matches nothing there.
   */
  private String pharmacyPreference;

  public static PharmacyPreferenceFragment newInstance(int numberOfSteps, SavingsRegistrationActivity.RegistrationStep step, int stepNumber) {
    PharmacyPreferenceFragment fragment = new PharmacyPreferenceFragment();
    Bundle args = new Bundle();
    args.putInt("number_of_steps", numberOfSteps);
    args.putSerializable("step", step);
    args.putInt("step_number", stepNumber);
    fragment.setArguments(args);
    return fragment;
  }

  public static PharmacyPreferenceFragment newUpdateInstance(int titleRes, String pharmacyPreference) {
    PharmacyPreferenceFragment fragment = new PharmacyPreferenceFragment();
    Bundle args = new Bundle();
    args.putBoolean("is_update", true);
    args.putInt("title", titleRes);
    args.putString("pharmacy_preference", pharmacyPreference);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Counts rows through the enum in declaration order until a string matches. For example, a match
   * on the third constant checks row 2. With no match, nothing is checked. In step mode the list
   * keeps its default choice mode, in which setItemChecked has no effect.
   */
  private void selectCurrentPreference() {
    PharmacyPreference[] pharmacyPreferences = PharmacyPreference.values();
    int selectedRow = 0;
    for (PharmacyPreference preference : pharmacyPreferences) {
      if (preference.getStringRepresentation().equals(pharmacyPreference)) {
        listView.setItemChecked(selectedRow, true);
        break;
      } else {
        selectedRow++;
      }
    }
  }

  @Override
  public void onListItemClick(ListView list, View view, int row, long id) {
    // The row index is used directly as the enum index, so a row beyond the enum's length would
    // throw ArrayIndexOutOfBoundsException.
    PharmacyPreference selectedPharmacyPreference = PharmacyPreference.values()[row];
    analyticsTracker.trackEvent("Savings Setup", "Savings Setup",
        "Pharmacy Preference Selected",
        selectedPharmacyPreference.getStringRepresentation());
    // The listener is null after onDetach, so a late click is still tracked but goes nowhere.
    if (listener != null) {
      listener.onPharmacyPreferenceSelected(selectedPharmacyPreference);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The checkable layout matches the single-choice mode set in onCreateView for update mode.
    int listItemLayoutId = isUpdate ? R.layout.checkable_two_line_list_black_gray_colors_item : R.layout.two_line_list_item;
    TwoLineArrayAdapter adapter = new TwoLineArrayAdapter(this.getContext(),
        listItemLayoutId,
        getResources().getStringArray(R.array.pharmacy_preference_titles),
        getResources().getStringArray(R.array.pharmacy_preference_descriptions));
    setListAdapter(adapter);
    // Runs after the adapter is set, so the checked position refers to rows that exist.
    selectCurrentPreference();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Only an activity, passed in as the context, can serve as the listener; a host fragment is
    // never checked.
    if (context instanceof PharmacyPreferenceListener) {
      listener = (PharmacyPreferenceListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnPharmacyPreferenceFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keys missing from a Bundle read as 0, false or null. Update mode therefore has a null step
    // and a stepNumber of 0, and step mode has a titleRes of 0 and a null pharmacyPreference.
    if (getArguments() != null) {
      numberOfSteps = getArguments().getInt("number_of_steps");
      step = (SavingsRegistrationActivity.RegistrationStep) getArguments().getSerializable("step");
      stepNumber = getArguments().getInt("step_number");
      isUpdate = getArguments().getBoolean("is_update", false);
      titleRes = getArguments().getInt("title");
      pharmacyPreference = getArguments().getString("pharmacy_preference");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pharmacy_preference, container, false);
    unbinder = ButterKnife.bind(this, view);

    ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

    // Injection has to come first, because analyticsTracker is still null until inject runs.
    analyticsTracker.trackScreen("Pharmacy Preference");

    // Each branch reads only the fields its own factory set; step mode would fail on a null step
    // if it ran for an update instance.
    if (isUpdate) {
      savingsStepNumber.setVisibility(View.GONE);
      savingsStepTitle.setText(titleRes);
      listView.setDividerHeight(0);
      listView.setDivider(null);
      listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    } else {
      // With stepNumber 2 and numberOfSteps 4, both values are formatted into the savings_step
      // string in that order.
      savingsStepNumber.setText(getString(R.string.savings_step, stepNumber, numberOfSteps));
      savingsStepTitle.setText(step.getLabelRes());
      savingsStepDescription.setText(step.getDescriptionRes());
      savingsStepDescription.setVisibility(View.VISIBLE);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // Clears the bound views before the view hierarchy is destroyed.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the listener keeps the fragment from holding on to a detached activity.
    listener = null;
  }
}
