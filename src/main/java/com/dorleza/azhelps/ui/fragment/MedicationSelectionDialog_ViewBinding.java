/*
 * Finds the medication dialog's views in an inflated layout, stores them in the dialog's fields,
 * and sends list-item and click events to the dialog's handler methods. The constructor runs once
 * on a view tree that already contains every id it asks for; each required lookup fails at once if
 * an id is missing. The private view fields keep the views that carry listeners, so unbind can
 * detach those listeners after the dialog's own fields are cleared. unbind may run only once per
 * binding.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationSelectionDialog_ViewBinding<T extends MedicationSelectionDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the item-click listener after target.conditionsList has been set to
   * null.
   */
  private View viewConditionsList;

  private View viewPrescriptionInformation;

  private View viewContinueButton;

  private View viewCloseButton;

  public MedicationSelectionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.lbl_medication_title, "field 'title'", TextView.class);
    // One lookup serves both the field and the item listener, so the view is found once and then
    // cast, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, android.R.id.list, "field 'conditionsList' and method 'onConditionItemClickListener'");
    target.conditionsList = Utils.castView(view, android.R.id.list, "field 'conditionsList'", ListView.class);
    viewConditionsList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onConditionItemClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_medication_prescription_information, "field 'prescriptionInformation' and method 'onPrescriptionInformationTapped'");
    target.prescriptionInformation = Utils.castView(view, R.id.lbl_medication_prescription_information, "field 'prescriptionInformation'", TextView.class);
    viewPrescriptionInformation = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrescriptionInformationTapped();
      }
    });
    target.warningDescription = Utils.findRequiredViewAsType(source, R.id.lbl_medication_international_sensitivity_index, "field 'warningDescription'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonTapped'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    viewContinueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonTapped();
      }
    });
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    // The close button gets no field on the dialog, so viewCloseButton is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonTapped'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.conditionsList = null;
    target.prescriptionInformation = null;
    target.warningDescription = null;
    target.continueButton = null;
    target.progressView = null;

    ((AdapterView<?>) viewConditionsList).setOnItemClickListener(null);
    viewConditionsList = null;
    viewPrescriptionInformation.setOnClickListener(null);
    viewPrescriptionInformation = null;
    viewContinueButton.setOnClickListener(null);
    viewContinueButton = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;

    this.target = null;
  }
}
