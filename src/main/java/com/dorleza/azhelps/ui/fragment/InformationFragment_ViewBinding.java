/*
 * Wires InformationFragment to its layout by storing each text field, radio group, error label,
 * input layout and the continue button in the fragment's fields. It also routes taps and focus
 * changes on three of those views to the fragment's handlers. The views that carry listeners are
 * kept in this object as well, so unbind can detach the listeners after it has cleared the
 * fragment's fields. unbind works once per binding, and a second call throws.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  private View dateOfBirthView;

  private View stateView;

  private View buttonContinueView;

  /**
   * target is final so the anonymous listeners can call back into it, and they keep it reachable
   * until unbind removes them.
   */
  public InformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another class, so a
    // layout missing any of these ids fails here at bind time.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.genderSelectionError = Utils.findRequiredViewAsType(source, R.id.gender_selection_error, "field 'genderSelectionError'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'gender'", RadioGroup.class);
    target.phoneType = Utils.findRequiredViewAsType(source, R.id.radio_group_phone_type, "field 'phoneType'", RadioGroup.class);
    target.phoneTypeSelectionError = Utils.findRequiredViewAsType(source, R.id.phone_type_selection_error, "field 'phoneTypeSelectionError'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCode'", EditText.class);
    // The view is looked up once and then cast, so the same instance serves the field and both
    // listeners. The description string names all three uses for the error message.
    view = Utils.findRequiredView(source, R.id.date_of_birth, "field 'dateOfBirth', method 'onDateOfBirthClicked', and method 'onDateOfBirthFocus'");
    target.dateOfBirth = Utils.castView(view, R.id.date_of_birth, "field 'dateOfBirth'", EditText.class);
    dateOfBirthView = view;
    // DebouncingOnClickListener drops further clicks until the main thread handles its next posted
    // message, so a quick double tap calls onDateOfBirthClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthClicked();
      }
    });
    // Focus changes are not debounced, so onDateOfBirthFocus receives every gain and loss of focus
    // with its hasFocus flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onDateOfBirthFocus(hasFocus);
      }
    });
    target.street1 = Utils.findRequiredViewAsType(source, R.id.street_1, "field 'street1'", EditText.class);
    target.street2 = Utils.findRequiredViewAsType(source, R.id.street_2, "field 'street2'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    // Follows the same pattern as the date of birth field: one lookup feeds the state field, a
    // debounced tap handler and a focus handler.
    view = Utils.findRequiredView(source, R.id.state, "field 'state', method 'onStateTapped', and method 'onStateFocus'");
    target.state = Utils.castView(view, R.id.state, "field 'state'", EditText.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStateTapped();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onStateFocus(hasFocus);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_first_name, "field 'firstNameLayout'", TextInputLayout.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_last_name, "field 'lastNameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'emailLayout'", TextInputLayout.class);
    target.zipCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_zip_code, "field 'zipCodeLayout'", TextInputLayout.class);
    target.dateOfBirthLayout = Utils.findRequiredViewAsType(source, R.id.layout_date_of_birth, "field 'dateOfBirthLayout'", TextInputLayout.class);
    target.layoutStreet1 = Utils.findRequiredViewAsType(source, R.id.layout_street_1, "field 'layoutStreet1'", TextInputLayout.class);
    target.layoutStreet2 = Utils.findRequiredViewAsType(source, R.id.layout_street_2, "field 'layoutStreet2'", TextInputLayout.class);
    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layoutCity'", TextInputLayout.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", TextInputLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", TextInputLayout.class);
    // The continue button gets only a click handler, and it is debounced as well.
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueTapped'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", Button.class);
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonContinueTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view references first, so the fragment holds no view once unbind
    // returns.
    target.firstName = null;
    target.lastName = null;
    target.genderSelectionError = null;
    target.gender = null;
    target.phoneType = null;
    target.phoneTypeSelectionError = null;
    target.email = null;
    target.zipCode = null;
    target.dateOfBirth = null;
    target.street1 = null;
    target.street2 = null;
    target.city = null;
    target.state = null;
    target.phone = null;
    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.emailLayout = null;
    target.zipCodeLayout = null;
    target.dateOfBirthLayout = null;
    target.layoutStreet1 = null;
    target.layoutStreet2 = null;
    target.layoutCity = null;
    target.layoutState = null;
    target.layoutPhone = null;
    target.buttonContinue = null;

    // Uses the views kept in this object, because the fragment fields pointing to them were nulled
    // above.
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView.setOnFocusChangeListener(null);
    dateOfBirthView = null;
    stateView.setOnClickListener(null);
    stateView.setOnFocusChangeListener(null);
    stateView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;

    // Set last, so a later unbind finds null and throws.
    this.target = null;
  }
}
