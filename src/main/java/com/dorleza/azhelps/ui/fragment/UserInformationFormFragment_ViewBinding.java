/*
 * Connects the user information form fragment to its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and wires focus and click
 * listeners that forward to the fragment's handler methods. unbind reverses this: it clears the
 * fragment fields and detaches the listeners through the views kept in this object's private
 * fields. The constructor must run for an inflated view before any handler can fire. unbind may
 * run only once per binding, since a second call finds target null and throws.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class UserInformationFormFragment_ViewBinding<T extends UserInformationFormFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from this view after the fragment's field is already
   * cleared; the other private view fields below serve the same purpose.
   */
  private View firstNameView;

  private View lastNameView;

  private View emailView;

  private View zipCodeView;

  private View dateOfBirthView;

  private View continueButtonView;

  /**
   * Every lookup is required: if an id is missing from source or the view has the wrong type, the
   * lookup throws with the quoted description naming the field or method, so a layout mismatch
   * fails here rather than later as a null field.
   */
  public UserInformationFormFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.savingsStepNumber = Utils.findRequiredViewAsType(source, R.id.savings_step_number, "field 'savingsStepNumber'", TextView.class);
    target.savingsStepTitle = Utils.findRequiredViewAsType(source, R.id.savings_step_title, "field 'savingsStepTitle'", TextView.class);
    // findRequiredView returns a plain View, so the same reference can be cast into the field and
    // also receive a listener. The description covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.first_name, "field 'firstName' and method 'onFirstNameFocusChange'");
    target.firstName = Utils.castView(view, R.id.first_name, "field 'firstName'", EditText.class);
    firstNameView = view;
    // Only the focus flag is forwarded, so the fragment sees gaining and losing focus as true and
    // false calls to the same method.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFirstNameFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_name, "field 'lastName' and method 'onLastNameFocusChange'");
    target.lastName = Utils.castView(view, R.id.last_name, "field 'lastName'", EditText.class);
    lastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onLastNameFocusChange(hasFocus);
      }
    });
    target.genderSelectionError = Utils.findRequiredViewAsType(source, R.id.gender_selection_error, "field 'genderSelectionError'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'gender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailFocusChange'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEmailFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.zip_code, "field 'zipCode' and method 'onZipCodeFocusChange'");
    target.zipCode = Utils.castView(view, R.id.zip_code, "field 'zipCode'", EditText.class);
    zipCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onZipCodeFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_birth, "field 'dateOfBirth', method 'onDateOfBirthClicked', and method 'onDateOfBirthFocus'");
    target.dateOfBirth = Utils.castView(view, R.id.date_of_birth, "field 'dateOfBirth'", EditText.class);
    dateOfBirthView = view;
    // The date of birth field gets two listeners. The first is a debounced click listener, which
    // ignores a second click arriving in quick succession; the focus listener below is the second.
    // unbind removes both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onDateOfBirthFocus(hasFocus);
      }
    });
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_first_name, "field 'firstNameLayout'", TextInputLayout.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_last_name, "field 'lastNameLayout'", TextInputLayout.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'genderLayout'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'emailLayout'", TextInputLayout.class);
    target.zipCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_zip_code, "field 'zipCodeLayout'", TextInputLayout.class);
    target.dateOfBirthLayout = Utils.findRequiredViewAsType(source, R.id.layout_date_of_birth, "field 'dateOfBirthLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.button_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The continue button also uses the debounced listener, so a fast double tap calls
    // onContinueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.questions_container, "field 'questionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of
    // dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the view hierarchy be released while the fragment object
    // itself lives on, for example across a view recreation.
    target.savingsStepNumber = null;
    target.savingsStepTitle = null;
    target.firstName = null;
    target.lastName = null;
    target.genderSelectionError = null;
    target.gender = null;
    target.email = null;
    target.zipCode = null;
    target.dateOfBirth = null;
    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.genderLayout = null;
    target.emailLayout = null;
    target.zipCodeLayout = null;
    target.dateOfBirthLayout = null;
    target.continueButton = null;
    target.questionContainer = null;

    // Each listener captures target, so it is detached from its view; otherwise the views would
    // keep the fragment reachable.
    firstNameView.setOnFocusChangeListener(null);
    firstNameView = null;
    lastNameView.setOnFocusChangeListener(null);
    lastNameView = null;
    emailView.setOnFocusChangeListener(null);
    emailView = null;
    zipCodeView.setOnFocusChangeListener(null);
    zipCodeView = null;
    // Both listeners set on this view in the constructor are removed.
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView.setOnFocusChangeListener(null);
    dateOfBirthView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    this.target = null;
  }
}
