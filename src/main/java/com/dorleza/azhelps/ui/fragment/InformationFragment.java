/*
 * Collects a person's name, gender, email, ZIP code and date of birth, plus street, city, state,
 * phone and phone type when the address is required, and hands the entered values to the host
 * activity. onCreateView binds the views, attaches the radio-button listeners, subscribes the
 * field validators and only then fills the form, from the parcelled middleware user or else from
 * the first loaded stored user. The validators' latest results are combined into one flag that
 * enables the continue button and is passed to the host. On submit, the field texts, the picked
 * birthday and the gender and phone type recorded by the radio listeners go to
 * InformationListener.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.common.Resettable;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.PhoneNumberFormatter;
import com.dorleza.azhelps.utils.Validator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The user's name, contact and address form.
 * Activities that contain this fragment must implement the
 * {@link InformationFragment.InformationListener} interface: the profile's edit screen submits it
 * with its own Save button through reset(), the mail-order claim with this fragment's continue
 * button.
 */
public class InformationFragment extends SubscriptionFragment implements Resettable {

  /**
   * Values sent for the radio buttons, in the order of the buttons in their group.
   */
  private static final String[] GENDERS = {"male", "female"};
  /**
   * Index 0 matches the first button of radio_group_phone_type and index 1 the second; checkOption
   * and the option listeners both rely on this order.
   */
  private static final String[] PHONE_TYPES = {"mobile", "home"};

  /**
   * Injected in onCreateView, so it is null before the view is created; observeUser reads the
   * stored user through it.
   */
  @Inject Realm realm;
  @Inject AnalyticsTracker analytics;

  @BindView(R.id.first_name) EditText firstName;
  @BindView(R.id.last_name) EditText lastName;
  @BindView(R.id.gender_selection_error) TextView genderSelectionError;
  @BindView(R.id.radio_group_gender) RadioGroup gender;
  @BindView(R.id.radio_group_phone_type) RadioGroup phoneType;
  @BindView(R.id.phone_type_selection_error) TextView phoneTypeSelectionError;
  @BindView(R.id.email) EditText email;
  @BindView(R.id.zip_code) EditText zipCode;
  @BindView(R.id.date_of_birth) EditText dateOfBirth;
  @BindView(R.id.street_1) EditText street1;
  @BindView(R.id.street_2) EditText street2;
  @BindView(R.id.city) EditText city;
  @BindView(R.id.state) EditText state;
  @BindView(R.id.phone) EditText phone;
  @BindView(R.id.layout_first_name) TextInputLayout firstNameLayout;
  @BindView(R.id.layout_last_name) TextInputLayout lastNameLayout;
  @BindView(R.id.layout_email) TextInputLayout emailLayout;
  @BindView(R.id.layout_zip_code) TextInputLayout zipCodeLayout;
  @BindView(R.id.layout_date_of_birth) TextInputLayout dateOfBirthLayout;
  @BindView(R.id.layout_street_1) TextInputLayout layoutStreet1;
  @BindView(R.id.layout_street_2) TextInputLayout layoutStreet2;
  @BindView(R.id.layout_city) TextInputLayout layoutCity;
  @BindView(R.id.layout_state) TextInputLayout layoutState;
  @BindView(R.id.layout_phone) TextInputLayout layoutPhone;
  @BindView(R.id.button_continue) Button buttonContinue;

  private Unbinder unbinder;
  /**
   * Read from the arguments in onCreate; it stays false when no arguments were set, which hides
   * the continue button.
   */
  private boolean showContinueButton;
  private MiddlewareUser middlewareUser;
  private boolean addressRequired;
  /**
   * selectedGender and selectedPhoneType are written only by the radio-button listeners and stay
   * null until a button is checked; they are the values onButtonContinueTapped sends.
   */
  private String selectedGender;
  private String selectedPhoneType;
  /**
   * Set by the date picker or parsed from the filled-in date of birth; while it is null, dob is
   * sent as null.
   */
  private Date birthday;
  /**
   * Loaded from R.array.us_states in onCreateView; the state dialog lists it and onDialogClick
   * indexes into it with the picked row.
   */
  private String[] states;

  private InformationListener listener;

  public InformationFragment() {
    // Required empty public constructor
  }

  /**
   * A null middlewareUser fills the form from the stored user. Without the continue button the
   * host submits through reset(); without addressRequired only name, email, ZIP code, date of
   * birth and gender must be filled in.
   */
  public static InformationFragment newInstance(boolean showContinueButton, MiddlewareUser middlewareUser,
      boolean addressRequired) {
    // The flags and the user travel in the arguments bundle so they are kept when the fragment is
    // recreated; onCreate reads them back.
    InformationFragment fragment = new InformationFragment();
    Bundle args = new Bundle();
    args.putBoolean("show_continue_button", showContinueButton);
    args.putParcelable("middleware_user", middlewareUser);
    args.putBoolean("address_required", addressRequired);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * True when every field's last validation passed.
   */
  static Boolean combineValues(Object[] values) {
    // For example, values {true, false, true} return false at the second entry; an empty array
    // returns true.
    for (Object value : values) {
      if (!(Boolean) value) {
        return false;
      }
    }
    return true;
  }

  /**
   * Copies the stored user's fields into the form; empty values are skipped by showText, and an
   * unknown gender or phone-type string checks no button.
   */
  static void handleUser(InformationFragment fragment, User user) {
    fragment.showValues(user.getFirstName(), user.getLastName(), user.getEmail(), user.getZipCode(),
        user.getAddress1(), user.getAddress2(), user.getCity(), user.getState(), user.getPhone(),
        user.getDateOfBirth(), user.getGender(), user.getPhoneType());
  }

  /**
   * True once the asynchronously queried object has been loaded from the database; until then its
   * fields cannot be read.
   */
  static Boolean mapRealmObject(RealmObject realmObject) {
    return realmObject.isLoaded();
  }

  /**
   * Empty values are not written, so a field the user has not reached shows no error yet.
   */
  static void showText(EditText field, String text) {
    if (!TextUtils.isEmpty(text)) {
      field.setText(text);
    }
  }

  /**
   * Checks the button at the index of the matching value, ignoring case; for example "Female"
   * checks child 1 of the gender group. A null or unknown value matches nothing, so no button
   * changes. A button whose state changes fires the option listener set in onCreateView, which
   * records selectedGender or selectedPhoneType.
   */
  private static void checkOption(RadioGroup group, String[] values, String value) {
    for (int i = 0; i < values.length; i++) {
      if (values[i].equalsIgnoreCase(value)) {
        ((RadioButton) group.getChildAt(i)).setChecked(true);
      }
    }
  }

  private Validator requiredValidator(int messageRes) {
    return requiredValidator(this, messageRes);
  }

  /**
   * Requires at least one character, with the string of messageRes as the error text.
   */
  static Validator requiredValidator(Fragment fragment, int messageRes) {
    return new Validator().setMinLength(1, fragment.getString(messageRes));
  }

  /**
   * The checks both information forms make on the person: names, gender, email, ZIP code and a
   * date of birth that is not in the future.
   */
  static List<Observable<Boolean>> validatePerson(Fragment fragment, TextInputLayout firstNameLayout,
      TextInputLayout lastNameLayout, RadioGroup gender, TextView genderSelectionError, TextInputLayout emailLayout,
      TextInputLayout zipCodeLayout, TextInputLayout dateOfBirthLayout) {
    // The activity is handed to every validator, so the fragment must be attached when this runs.
    Activity activity = fragment.getActivity();
    List<Observable<Boolean>> fields = new ArrayList<>();
    // Six person checks are added here; observeForm appends five address checks after them, giving
    // eleven when the address is required.
    fields.add(Validator.validateTextInput(activity, firstNameLayout, requiredValidator(fragment, R.string.form_error_first_name)));
    fields.add(Validator.validateTextInput(activity, lastNameLayout, requiredValidator(fragment, R.string.form_error_last_name)));
    fields.add(Validator.validateRadioGroup(activity, gender, genderSelectionError,
        new Validator().setRequiredMessage(fragment.getString(R.string.form_error_gender))));
    fields.add(Validator.validateTextInput(activity, emailLayout,
        new Validator().addPattern(Patterns.EMAIL_ADDRESS.pattern(), fragment.getString(R.string.form_error_email))));
    // The pattern expects five digits, such as 12345.
    fields.add(Validator.validateTextInput(activity, zipCodeLayout,
        new Validator().addPattern("\\d{5}", fragment.getString(R.string.form_error_zip_code))));
    // The upper bound is the moment this runs, read with the same slash format the field shows; a
    // later date gets the future-date message.
    fields.add(Validator.validateTextInput(activity, dateOfBirthLayout,
        requiredValidator(fragment, R.string.form_error_date_of_birth)
            .setMaxDate(Calendar.getInstance(), DateUtils.slashDateFormat, fragment.getString(R.string.form_error_future_date_of_birth))));
    return fields;
  }

  /**
   * Subscribed before the form is filled, so the filled values are validated too.
   */
  private void observeForm() {
    List<Observable<Boolean>> fields = validatePerson(this, firstNameLayout, lastNameLayout, gender,
        genderSelectionError, emailLayout, zipCodeLayout, dateOfBirthLayout);
    // The address checks join only when addressRequired, so otherwise empty street, city, state,
    // phone and phone type never block the form.
    if (addressRequired) {
      fields.add(Validator.validateTextInput(getActivity(), layoutStreet1, requiredValidator(R.string.form_error_street)));
      fields.add(Validator.validateTextInput(getActivity(), layoutCity, requiredValidator(R.string.form_error_city)));
      fields.add(Validator.validateTextInput(getActivity(), layoutState, requiredValidator(R.string.form_error_state)));
      // The pattern expects the shape (555) 123-4567.
      fields.add(Validator.validateTextInput(getActivity(), layoutPhone,
          new Validator().addPattern("\\(\\d{3}\\) \\d{3}-\\d{4}", getString(R.string.form_error_phone))));
      fields.add(Validator.validateRadioGroup(getActivity(), phoneType, phoneTypeSelectionError,
          new Validator().setRequiredMessage(getString(R.string.form_error_phone_type))));
    }
    // combineLatest emits only after every field's observable has emitted once, then again on each
    // change, with the latest value of each; the combined result goes to the
    // InformationBooleanAction subscriber.
    detachSubscriptions.add(Observable.combineLatest(fields, InformationCombineFunction.getInstance())
        .subscribe(InformationBooleanAction.create(this)));
  }

  private void observeUser() {
    // findFirstAsync returns at once with an object that may not be loaded yet; first() takes only
    // the first emission passing the filter, so later changes to the stored user do not refill the
    // form.
    User user = realm.where(User.class).findFirstAsync();
    detachSubscriptions.add(user.asObservable()
        .filter(InformationRealmMapper.getInstance())
        .first()
        .subscribe(InformationUserAction.create(this)));
  }

  /**
   * The date of birth comes as yyyy-MM-dd and is shown as MM/dd/yyyy.
   */
  void showValues(String firstNameValue, String lastNameValue, String emailValue, String zipCodeValue,
      String address1, String address2, String cityValue, String stateValue, String phoneValue, String dob,
      String genderValue, String phoneTypeValue) {
    // A field keeps its current text when the source value is empty.
    showText(firstName, firstNameValue);
    showText(lastName, lastNameValue);
    showText(email, emailValue);
    showText(zipCode, zipCodeValue);
    showText(street1, address1);
    showText(street2, address2);
    showText(city, cityValue);
    showText(state, stateValue);
    showText(phone, phoneValue);
    checkOption(gender, GENDERS, genderValue);
    checkOption(phoneType, PHONE_TYPES, phoneTypeValue);
    // For example "1980-01-15" sets birthday and shows 01/15/1980. On a ParseException birthday
    // keeps its previous value, the date field is left as it was and the stack trace is printed.
    if (!TextUtils.isEmpty(dob)) {
      try {
        birthday = DateUtils.parseIsoDate(dob);
        dateOfBirth.setText(DateUtils.slashDateFormat.format(birthday));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  void onBooleanChanged(Boolean formValid) {
    // Set even while the button is hidden; the host receives the same flag.
    buttonContinue.setEnabled(formValid);
    if (listener != null) {
      listener.setContinueButtonEnabled(formValid);
    }
  }

  void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
    // The picked date replaces birthday, so submit sends it and the next picker opens on it.
    birthday = showBirthday(dateOfBirth, year, monthOfYear, dayOfMonth);
  }

  /**
   * Shows the picked date in the field, as MM/dd/yyyy, and returns it.
   */
  static Date showBirthday(EditText dateOfBirth, int year, int monthOfYear, int dayOfMonth) {
    // clear() zeroes every field, the time included, so the date is midnight local time of the
    // picked day. monthOfYear counts from 0 as in Calendar: year 1980, monthOfYear 0, dayOfMonth
    // 15 gives 15 January 1980, shown as 01/15/1980.
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, monthOfYear, dayOfMonth);
    dateOfBirth.setText(DateUtils.slashDateFormat.format(calendar.getTime()));
    return calendar.getTime();
  }

  /**
   * which is the index of the picked state.
   */
  void onDialogClick(DialogInterface dialog, int which) {
    // states is the same array the dialog lists, so which maps to the shown name.
    state.setText(states[which]);
  }

  /**
   * The four option listeners record a value only when a button becomes checked; the unchecking a
   * radio group does to the other button changes nothing. Buttons 0 and 1 of each group map to
   * index 0 and 1 of GENDERS or PHONE_TYPES.
   */
  void onOptionOneChecked(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      selectedGender = GENDERS[0];
    }
  }

  void onOptionTwoChecked(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      selectedGender = GENDERS[1];
    }
  }

  void onOptionThreeChecked(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      selectedPhoneType = PHONE_TYPES[0];
    }
  }

  void onOptionFourChecked(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      selectedPhoneType = PHONE_TYPES[1];
    }
  }

  @OnClick(R.id.button_continue)
  public void onButtonContinueTapped() {
    // The date of birth goes out as yyyy-MM-dd, the form the stored user keeps.
    String dob = birthday != null ? DateUtils.formatIsoDate(birthday) : null;
    // The texts are sent as typed; gender and phone type are null when no button was checked, and
    // nothing is sent while no listener is attached.
    if (listener != null) {
      listener.onUserInformationEntered(firstName.getText().toString(), lastName.getText().toString(),
          email.getText().toString(), zipCode.getText().toString(), street1.getText().toString(),
          street2.getText().toString(), city.getText().toString(), state.getText().toString(),
          phone.getText().toString(), dob, selectedGender, selectedPhoneType);
    }
  }

  @OnClick(R.id.date_of_birth)
  public void onDateOfBirthClicked() {
    showBirthdayPicker(this, birthday, InformationDateSetListener.create(this));
  }

  /**
   * Opens the date picker on the birthday given (today without one), with no date after today.
   */
  static void showBirthdayPicker(Fragment fragment, Date birthday, DatePickerDialog.OnDateSetListener listener) {
    Calendar calendar = Calendar.getInstance();
    if (birthday != null) {
      calendar.setTime(birthday);
    }
    DatePickerDialog dialog = DatePickerDialog.newInstance(listener,
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    // The max date comes from a fresh Calendar, so it is today even when the picker opens on a
    // stored birthday.
    dialog.setMaxDate(Calendar.getInstance());
    // Shown with the activity's framework FragmentManager, so the fragment must be attached.
    dialog.show(fragment.getActivity().getFragmentManager(), "DatePickerDialog");
  }

  @OnFocusChange(R.id.date_of_birth)
  public void onDateOfBirthFocus(boolean hasFocus) {
    // Focus also opens the picker, so reaching the field by focus brings up the same dialog as
    // tapping it.
    if (hasFocus) {
      onDateOfBirthClicked();
    }
  }

  @OnClick(R.id.state)
  public void onStateTapped() {
    // The dialog lists the states array loaded in onCreateView.
    AlertDialogs.showListDialog(getContext(), R.string.form_select_state, states, InformationDialogClickListener.create(this));
  }

  @OnFocusChange(R.id.state)
  public void onStateFocus(boolean hasFocus) {
    if (hasFocus) {
      onStateTapped();
    }
  }

  /**
   * Submits the form, as the continue button does.
   */
  @Override
  public void reset() {
    onButtonContinueTapped();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement InformationListener fails at attach time instead of at the
    // first callback.
    if (context instanceof InformationListener) {
      listener = (InformationListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement InformationListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the flags stay false and middlewareUser null, so the continue button is
    // hidden, the address is optional and the form fills from the stored user.
    if (getArguments() != null) {
      showContinueButton = getArguments().getBoolean("show_continue_button");
      middlewareUser = getArguments().getParcelable("middleware_user");
      addressRequired = getArguments().getBoolean("address_required");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_information, container, false);
    unbinder = ButterKnife.bind(this, view);
    ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

    // The screen name depends on addressRequired: true tracks the mail-order address screen, false
    // the edit screen.
    analytics.trackScreen(addressRequired ? "Mail Order - Add Address" : "Edit Information");

    buttonContinue.setVisibility(showContinueButton ? View.VISIBLE : View.GONE);
    // states must be loaded before the state field can open its dialog.
    states = getResources().getStringArray(R.array.us_states);
    phone.addTextChangedListener(new PhoneNumberFormatter());
    ((CompoundButton) gender.getChildAt(0)).setOnCheckedChangeListener(InformationOptionOneListener.create(this));
    ((CompoundButton) gender.getChildAt(1)).setOnCheckedChangeListener(InformationOptionTwoListener.create(this));
    ((CompoundButton) phoneType.getChildAt(0)).setOnCheckedChangeListener(InformationOptionThreeListener.create(this));
    ((CompoundButton) phoneType.getChildAt(1)).setOnCheckedChangeListener(InformationOptionFourListener.create(this));

    // The option listeners are already attached at this point, so the setChecked calls made while
    // filling the form also record selectedGender and selectedPhoneType.
    observeForm();
    // A parcelled user is shown at once; otherwise the stored user is loaded asynchronously and
    // shown when ready.
    if (middlewareUser != null) {
      showValues(middlewareUser.getFirstName(), middlewareUser.getLastName(), middlewareUser.getEmail(),
          middlewareUser.getZipCode(), middlewareUser.getAddress1(), middlewareUser.getAddress2(),
          middlewareUser.getCity(), middlewareUser.getState(), middlewareUser.getPhone(),
          middlewareUser.getDateOfBirth(), middlewareUser.getGender(), middlewareUser.getPhoneType());
    } else {
      observeUser();
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    // ButterKnife clears the bound view fields here, so callbacks arriving after this must not
    // touch them.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so callbacks after detach skip the host; each listener call checks for null.
    listener = null;
  }

  /**
   * setContinueButtonEnabled gets each combined validation result; onUserInformationEntered gets
   * the form values, with dob as yyyy-MM-dd or null.
   */
  public interface InformationListener {

    void setContinueButtonEnabled(boolean continueButtonEnabled);

    void onUserInformationEntered(String firstName, String lastName, String email, String zipCode, String address1,
        String address2, String city, String state, String phone, String dob, String gender, String phoneType);
  }
}
