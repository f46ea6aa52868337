/*
 * Collects the first registration step's personal fields and medication questions, keeps Continue
 * enabled only while every field and question validates, and hands the entered values to the host
 * activity. onCreate reads the arguments; onCreateView binds the views, injects dependencies,
 * fills the step header, wires the gender buttons and starts an asynchronous Realm query for
 * medications; onActivityCreated subscribes to that query. onResultsLoaded then builds the
 * question views, subscribes validation and fills the form, in that order. Validation results
 * reach the Continue button through onFormVerified, which posts to the UI thread.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Question;
import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.model.RegistrationQuestion;
import com.dorleza.azhelps.ui.activity.SavingsRegistrationActivity.RegistrationStep;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.ui.view.QuestionView;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.Validator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * The first step of the savings registration: name, gender, email, ZIP code, date of birth and the
 * questions of the medications the user takes.
 * Activities that contain this fragment must implement the
 * {@link UserInformationFormFragment.UserInformationListener} interface.
 */
public class UserInformationFormFragment extends SubscriptionFragment {

    /**
     * Values sent for the gender buttons, in the order of the buttons in their group.
     */
    private static final String[] GENDERS = {"male", "female"};

    /**
     * Injected in onCreateView and used there for the medication query, so it is null before that
     * callback.
     */
    @Inject
    Realm realm;

    /**
     * Injected in onCreateView, before trackScreen first uses it.
     */
    @Inject
    AnalyticsTracker analytics;

    @BindView(R.id.savings_step_number)
    TextView savingsStepNumber;

    @BindView(R.id.savings_step_title)
    TextView savingsStepTitle;

    @BindView(R.id.first_name)
    EditText firstName;

    @BindView(R.id.last_name)
    EditText lastName;

    @BindView(R.id.gender_selection_error)
    TextView genderSelectionError;

    @BindView(R.id.radio_group_gender)
    RadioGroup gender;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.zip_code)
    EditText zipCode;

    @BindView(R.id.date_of_birth)
    EditText dateOfBirth;

    @BindView(R.id.layout_first_name)
    TextInputLayout firstNameLayout;

    @BindView(R.id.layout_last_name)
    TextInputLayout lastNameLayout;

    @BindView(R.id.layout_gender)
    LinearLayout genderLayout;

    @BindView(R.id.layout_email)
    TextInputLayout emailLayout;

    @BindView(R.id.layout_zip_code)
    TextInputLayout zipCodeLayout;

    @BindView(R.id.layout_date_of_birth)
    TextInputLayout dateOfBirthLayout;

    @BindView(R.id.button_continue)
    Button continueButton;

    @BindView(R.id.questions_container)
    LinearLayout questionContainer;

    /**
     * Released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * numberOfSteps and stepNumber only feed the step header text; they stay 0 if no arguments
     * were given.
     */
    private int numberOfSteps;
    private RegistrationStep step;
    private int stepNumber;
    private Registration registration;
    /**
     * Null until a gender button is checked, and passed on as null if none ever is.
     */
    private String selectedGender;
    /**
     * Null until the registration holds a date or the picker sets one; the listener receives it as
     * it stands.
     */
    private Date birthday;

    /**
     * Assigned by the asynchronous query in onCreateView, so it may still be unloaded when
     * onActivityCreated subscribes.
     */
    private RealmResults<Medication> medications;
    /**
     * One view per distinct question code, in the order the codes are first met; validation and
     * the submitted answers both follow this order.
     */
    private List<QuestionView> questionViews = new ArrayList<>();

    /**
     * The host activity, set in onAttach and cleared in onDetach, so callbacks that arrive after
     * detaching must check it for null.
     */
    private UserInformationListener listener;

    public UserInformationFormFragment() {
        // Required empty public constructor
    }

    /**
     * The form shows what registration already holds (from Facebook, or from an earlier visit to
     * this step).
     */
    public static UserInformationFormFragment newInstance(int numberOfSteps, RegistrationStep step, int stepNumber,
                                                          Registration registration) {
        // The argument keys must match the ones onCreate reads back.
        UserInformationFormFragment fragment = new UserInformationFormFragment();
        Bundle args = new Bundle();
        args.putInt("number_of_steps", numberOfSteps);
        args.putSerializable("step", step);
        args.putInt("step_number", stepNumber);
        args.putParcelable("registration_model", registration);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True when every field's and every question's last validation passed.
     */
    static Boolean combineResults(Object[] results) {
        // Delegates the combining to InformationFragment, so both forms judge their fields the
        // same way.
        return InformationFragment.combineValues(results);
    }

    /**
     * Rewriting the text runs the field's validation, so a field the user passed over shows its
     * error.
     */
    private static void trimText(EditText field) {
        // Only leading and trailing whitespace goes: " Ann " becomes "Ann", while "Mary Ann" keeps
        // its inner space.
        field.setText(field.getText().toString().trim());
    }

    /**
     * Subscribed before the form is filled, so the filled values are validated too.
     */
    private void observeForm() {
        // One validation stream per person field comes first, then one per question view, so
        // question views must exist before this runs.
        List<Observable<Boolean>> fields = InformationFragment.validatePerson(this, firstNameLayout, lastNameLayout,
                gender, genderSelectionError, emailLayout, zipCodeLayout, dateOfBirthLayout);
        for (QuestionView questionView : questionViews) {
            fields.add(Validator.validateQuestion(getActivity(), questionView,
                    new Validator().setRequiredMessage(getString(R.string.form_error_question))));
        }
        // combineLatest emits nothing until every stream in the list has emitted at least once,
        // and after that it emits again whenever any field's result changes.
        detachSubscriptions.add(Observable.combineLatest(fields, UserInfoArgsFunction.getInstance())
                .subscribe(UserInfoBooleanAction.create(this)));
    }

    private void showRegistration() {
        InformationFragment.showText(firstName, registration.getFirstName());
        InformationFragment.showText(lastName, registration.getLastName());
        InformationFragment.showText(email, registration.getEmail());
        InformationFragment.showText(zipCode, registration.getZipCode());
        // The gender button at child index i stands for GENDERS[i]; the match ignores case, so a
        // stored "Female" checks the second button.
        for (int i = 0; i < GENDERS.length; i++) {
            if (GENDERS[i].equalsIgnoreCase(registration.getGender())) {
                ((RadioButton) gender.getChildAt(i)).setChecked(true);
            }
        }
        // Keeping the Date itself lets Continue send it even if the picker is never opened.
        if (registration.getDateOfBirth() != null) {
            birthday = registration.getDateOfBirth();
            dateOfBirth.setText(DateUtils.slashDateFormat.format(birthday));
        }
        // Answers given before going back to this step are matched by question text.
        if (registration.getQuestions() != null) {
            for (RegistrationQuestion registrationQuestion : registration.getQuestions()) {
                for (QuestionView questionView : questionViews) {
                    // A stored answer whose text matches no current question is dropped, and one
                    // that matches several views is set on each of them.
                    if (questionView.getQuestion().getQuestionText().equals(registrationQuestion.getQuestionText())) {
                        questionView.setAnswer(registrationQuestion.getAnswer());
                    }
                }
            }
        }
    }

    /**
     * Adds one QuestionView for each question code found in the medications, then validates and
     * fills the form.
     */
    @SuppressWarnings("unchecked")
    void onResultsLoaded(RealmResults results) {
        // Set.add returns false for a code already seen, so a question shared by medications gets
        // one view: medications with codes 1, 2 and 2, 3 give three views, for 1, 2 and 3.
        Set<Integer> questionCodes = new HashSet<>();
        RealmResults<Medication> loadedMedications = results;
        for (Medication medication : loadedMedications) {
            for (Question question : medication.getQuestions()) {
                if (questionCodes.add(question.getQuestionCode())) {
                    QuestionView questionView = new QuestionView(getContext(), question);
                    RadioGroup answers = questionView.getAnswers();
                    // Every answer button of the new view gets the checked listener, so each pick
                    // can be tracked.
                    for (int i = 0; i < answers.getChildCount(); i++) {
                        ((CompoundButton) answers.getChildAt(i)).setOnCheckedChangeListener(UserInfoCheckedListener.create(this));
                    }
                    questionContainer.addView(questionView);
                    questionViews.add(questionView);
                }
            }
        }
        observeForm();
        showRegistration();
    }

    /**
     * Tracks each answer picked, as the other registration steps track their selections.
     */
    void onCheckboxChanged(CompoundButton button, boolean isChecked) {
        // Only the newly checked button is tracked; in a radio group the button that loses its
        // check fires with false and is ignored, giving one event per pick.
        if (isChecked) {
            analytics.trackEvent("Savings Setup", "Savings Setup", "Question Answered", button.getText().toString());
        }
    }

    /**
     * index is the button's position in the gender group and must be below GENDERS.length: 0 gives
     * "male", 1 gives "female".
     */
    void onOptionCheckedChanged(int index, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectedGender = GENDERS[index];
        }
    }

    void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The shown text and the stored Date both come from this one helper call, so they stay in
        // step.
        birthday = InformationFragment.showBirthday(dateOfBirth, year, monthOfYear, dayOfMonth);
    }

    void onFormVerified(Boolean formVerified) {
        // Validation can emit off the main thread, while the button may only be changed on it.
        getActivity().runOnUiThread(UserInfoBooleanRunnable.create(this, formVerified));
    }

    void updateFormVerified(Boolean formVerified) {
        continueButton.setEnabled(formVerified);
    }

    @OnClick(R.id.button_continue)
    public void onContinueClicked() {
        // Collected in questionViews order, one entry per view, whether or not it was answered.
        List<Question> answeredQuestions = new ArrayList<>();
        for (QuestionView questionView : questionViews) {
            answeredQuestions.add(questionView.getAnsweredQuestion());
        }
        if (listener != null) {
            // Text is read raw here; only fields that lost focus were trimmed.
            listener.onUserInformationSubmitted(firstName.getText().toString(), lastName.getText().toString(),
                    email.getText().toString(), selectedGender, zipCode.getText().toString(), birthday,
                    answeredQuestions);
        }
    }

    @OnClick(R.id.date_of_birth)
    public void onDateOfBirthClicked() {
        // Hands over the current birthday, null if none is set yet, together with the callback for
        // the chosen date.
        InformationFragment.showBirthdayPicker(this, birthday, UserInfoDateSetListener.create(this));
    }

    @OnFocusChange(R.id.date_of_birth)
    public void onDateOfBirthFocus(boolean hasFocus) {
        // Focus arriving by keyboard navigation opens the picker too, since the field is only
        // meant to be set through it.
        if (hasFocus) {
            onDateOfBirthClicked();
        }
    }

    @OnFocusChange(R.id.first_name)
    public void onFirstNameFocusChange(boolean hasFocus) {
        // Trims only when the field loses focus, so typing is never disturbed.
        if (!hasFocus) {
            trimText(firstName);
        }
    }

    @OnFocusChange(R.id.last_name)
    public void onLastNameFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            trimText(lastName);
        }
    }

    @OnFocusChange(R.id.email)
    public void onEmailFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            trimText(email);
        }
    }

    @OnFocusChange(R.id.zip_code)
    public void onZipCodeFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            trimText(zipCode);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // first() ends the subscription after the first result that passes the filter, so later
        // changes to the medications in Realm do not rebuild the questions.
        super.onActivityCreated(savedInstanceState);
        // medications is assigned in onCreateView, which runs before this callback.
        detachSubscriptions.add(medications.asObservable()
                .filter(UserInfoRealmMapper.getInstance())
                .first()
                .subscribe(UserInfoRealmAction.create(this)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at once here instead of at the first
        // submit.
        if (context instanceof UserInformationListener) {
            listener = (UserInformationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement UserInformationListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, and registration stays null.
        if (getArguments() != null) {
            numberOfSteps = getArguments().getInt("number_of_steps");
            step = (RegistrationStep) getArguments().getSerializable("step");
            stepNumber = getArguments().getInt("step_number");
            registration = getArguments().getParcelable("registration_model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_information_form, container, false);
        // Views are bound before injection, and injection happens before analytics and realm are
        // first used below.
        unbinder = ButterKnife.bind(this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        analytics.trackScreen("Your Information");

        // With stepNumber 1 and numberOfSteps 3, both numbers go into the savings_step string in
        // that order.
        savingsStepNumber.setText(getString(R.string.savings_step, stepNumber, numberOfSteps));
        savingsStepTitle.setText(step.getLabelRes());

        // Each gender button gets a listener that carries its own index, matching the GENDERS
        // order.
        for (int i = 0; i < gender.getChildCount(); i++) {
            ((CompoundButton) gender.getChildAt(i)).setOnCheckedChangeListener(UserInfoIndexedCheckedListener.create(this, i));
        }

        // Only medications with hasPrescription set to true ask their questions.
        medications = realm.where(Medication.class).equalTo("hasPrescription", true).findAllAsync();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the bound views once the view hierarchy is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches the host after detaching.
        listener = null;
    }

    /**
     * Implemented by the host activity; it receives every value of this step in one call.
     */
    public interface UserInformationListener {

        void onUserInformationSubmitted(String firstName, String lastName, String email, String gender,
                                        String zipCode, Date birthdayDate, List<Question> questions);
    }
}
