/*
 * Collects a four-digit security PIN on an on-screen keypad. It either creates a new PIN (enter,
 * confirm, then save through UserService) or checks the entry against the PIN of the first User
 * stored in Realm. A PinStep state machine sets the title and decides what a complete entry does;
 * the wrong-entry steps fall back to their entry step on the next digit. Five counted attempts end
 * creation with a dialog and end verification with a lockout recorded through UserService, and a
 * lock less than 24 hours old blocks entry on launch.
 */
package com.dorleza.azhelps.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import com.dorleza.azhelps.utils.AlertDialogs;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.realm.Realm;

public class SecurityPinActivity extends AppCompatActivity {
  /**
   * Digits typed so far, at most four; cleared after a first-time or rejected entry.
   */
  private StringBuilder pinEntry;
  private PinStep step;

  /**
   * In the create flow, the first entry awaiting confirmation; in the verify flow, the PIN loaded
   * from the stored user.
   */
  private String pinToConfirm;
  /**
   * Counts complete entries made in VERIFY or CONFIRM; once it reaches 5, onDigitEntered no longer
   * processes complete entries.
   */
  private int numberOfAttempts;

  @BindView(R.id.input_1) ImageView input1;
  @BindView(R.id.input_2) ImageView input2;
  @BindView(R.id.input_3) ImageView input3;
  @BindView(R.id.input_4) ImageView input4;

  @BindView(R.id.securityStepTitle)
  TextView securityStepTitle;

  @BindView(R.id.toolbar) Toolbar toolbar;

  @Inject Realm realm;
  @Inject UserService userService;

  /**
   * Will launch this activity to either create a new pin or enter an existing one.
   *
   * @param isCreate  To create a new pin please set it to true. For existing pin please set it false
   * @param requestId Request id that can be used within onActivityResult callback
   */
  public static void launch(Activity source, boolean isCreate, int requestId) {
    Intent intent = new Intent(source, SecurityPinActivity.class);
    intent.putExtra("create_pin", isCreate);
    source.startActivityForResult(intent, requestId);
  }

  /**
   * Fragment variant, so the result is delivered to the fragment's onActivityResult.
   */
  public static void launchFromFragment(Fragment fragment, boolean isCreate, int requestId) {
    Intent intent = new Intent(fragment.getContext(), SecurityPinActivity.class);
    intent.putExtra("create_pin", isCreate);
    fragment.startActivityForResult(intent, requestId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_security_pin);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    ((ComponentProvider) getApplication()).getComponent().inject(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    // Verification is the default when the extra is absent.
    boolean isCreate = getIntent().getBooleanExtra("create_pin", false);

    pinEntry = new StringBuilder();
    if (isCreate) {
      step = PinStep.CREATE;
    } else {
      // Reset only on a fresh start; after recreation, onRestoreInstanceState supplies the count.
      if (savedInstanceState == null) {
        numberOfAttempts = 0;
      }
      step = PinStep.VERIFY;
      // Loading the user may switch the step at once to LOCKED_USER, which shows the lockout
      // dialog.
      loadUser();
    }

    showStepTitle(step);
  }

  private void showStepTitle(PinStep pinStep) {
    int title = 0;
    switch (pinStep) {
      case CREATE:
        title = R.string.create_security_pin;
        break;

      case CONFIRM:
        title = R.string.verify_your_pin;
        break;

      case WRONG_CONFIRMATION:
        title = R.string.mismatch_on_security_pin;
        break;

      case VERIFY:
        title = R.string.enter_security_pin;
        break;

      case WRONG_PIN:
        title = R.string.mismatch_on_security_pin;
        break;

      case LOCKED_USER:
        //The user was locked out less than 24 hours ago
        showTooManyAttemptsDialog();
        title = R.string.enter_security_pin;
        break;
    }
    securityStepTitle.setText(title);
  }

  /**
   * Example: in VERIFY, the fourth digit of each entry raises numberOfAttempts. The fifth wrong
   * entry raises it to 5, processEntry sees the limit and locks the user, and later complete
   * entries are ignored.
   */
  private void onDigitEntered(String digit) {
    if (step == PinStep.WRONG_CONFIRMATION) {
      step = PinStep.CONFIRM;
      showStepTitle(step);
    } else if (step == PinStep.WRONG_PIN) {
      step = PinStep.VERIFY;
      showStepTitle(step);
    }
    // Digits beyond four are dropped, which keeps the indicators and the length check below in
    // agreement.
    if (pinEntry.length() < 4) {
      pinEntry.append(digit);
    }
    updateDigitIndicators();
    //4 digits have been entered
    if (pinEntry.length() == 4 && numberOfAttempts < 5) {
      // CREATE entries are not counted, so only confirmations and verifications use up attempts.
      if (step == PinStep.VERIFY || step == PinStep.CONFIRM) {
        numberOfAttempts++;
      }
      processEntry();
    }
  }

  /**
   * pinToConfirm holds the stored PIN, which the VERIFY case of processEntry compares against.
   */
  private void loadStoredPin(User user) {
    pinToConfirm = user.getPin();
    checkLockout(user);
  }

  private void updatePin(String newPin) {
    final LoadingFragment loadingFragment = new LoadingFragment();
    loadingFragment.show(getSupportFragmentManager(), "LoadingFragment");
    // The loading dialog is dismissed in both outcome handlers.
    userService.updatePin(newPin)
        .subscribe(user -> onPinUpdated(loadingFragment, user),
            throwable -> onPinUpdateFailed(loadingFragment, throwable));
  }

  /**
   * Example: a lock 30 hours old gives 108,000,000 ms, which toHours turns into 30, so entry is
   * allowed. A lock 23 h 59 min old truncates to 23 and stays locked. A lock date at or after the
   * current time also counts as locked.
   */
  private void checkLockout(User user) {
    if (user.getLockedDate() != null) {
      long timeDifference = System.currentTimeMillis() - user.getLockedDate();
      final long differenceInHours = TimeUnit.MILLISECONDS.toHours(timeDifference);
      if (timeDifference > 0 && differenceInHours >= 24) {
        //The user can now attempt to log in again
      } else {
        step = PinStep.LOCKED_USER;
        showStepTitle(step);
      }
    }
  }

  private void loadUser() {
    // Requires a stored User; a null result fails in loadStoredPin when it reads the PIN.
    loadStoredPin((User) realm.where(User.class).findFirst());
  }

  /**
   * Fills the first length circles purple and the rest gray; for example, length 2 gives purple,
   * purple, gray, gray.
   */
  private void updateDigitIndicators() {
    int length = pinEntry.length();
    input1.setImageResource(length > 0 ? R.drawable.purple_circle : R.drawable.gray_circle);
    input2.setImageResource(length > 1 ? R.drawable.purple_circle : R.drawable.gray_circle);
    input3.setImageResource(length > 2 ? R.drawable.purple_circle : R.drawable.gray_circle);
    input4.setImageResource(length > 3 ? R.drawable.purple_circle : R.drawable.gray_circle);
  }

  @OnClick(R.id.entry_back)
  public void onEntryBack() {
    deleteLastDigit();
    updateDigitIndicators();
  }

  /**
   * Back removes a digit while any are entered and leaves the screen only when the entry is empty.
   */
  @Override
  public void onBackPressed() {
    if (pinEntry.length() > 0) {
      onEntryBack();
    } else {
      super.onBackPressed();
    }
  }

  private void deleteLastDigit() {
    if (pinEntry.length() > 0) {
      pinEntry.deleteCharAt(pinEntry.length() - 1);
    }
  }

  /**
   * LOCKED_USER has no case, so complete entries made while locked do nothing. The WRONG_ steps
   * never reach here because onDigitEntered switches them back first.
   */
  private void processEntry() {
    String pinEntered = pinEntry.toString();
    switch (step) {
      case CREATE:
        //Need to confirm the pin entered
        pinToConfirm = pinEntered;
        step = PinStep.CONFIRM;
        pinEntry = new StringBuilder();
        updateDigitIndicators();
        showStepTitle(step);
        break;

      case CONFIRM:
        // On a match, the PIN is saved only after the user taps the dialog button.
        if (pinToConfirm.equals(pinEntered)) {
          //EVERYTHING IS OK
          AlertDialogs.showCancellableDialog(this, R.string.your_pin_has_been_successfully_created,
              R.string.if_you_forget_your_pin, R.string.done, false, false,
              (dialog, which) -> onConfirmPinClicked(pinEntered, dialog, which));
        } else {
          pinEntry = new StringBuilder();
          updateDigitIndicators();
          // numberOfAttempts was already raised for this entry, so the fifth mismatch shows the
          // dialog instead of the retry title.
          if (numberOfAttempts < 5) {
            step = PinStep.WRONG_CONFIRMATION;
            showStepTitle(step);
          } else {
            showTooManyAttemptsDialog();
          }
        }
        break;

      case VERIFY:
        if (pinToConfirm.equals(pinEntered)) {
          finishWithSuccess();
        } else {
          pinEntry = new StringBuilder();
          updateDigitIndicators();
          if (numberOfAttempts < 5) {
            step = PinStep.WRONG_PIN;
            showStepTitle(step);
          } else {
            lockUser();
          }
        }
        break;
    }
  }

  /**
   * Stores the current time as the lock date that checkLockout later measures 24 hours from; the
   * screen shows LOCKED_USER once the update emits.
   */
  private void lockUser() {
    userService.updateLockedDate(System.currentTimeMillis())
        .subscribe(user -> onLockedUserLoaded(user));
  }

  void onLockedUserLoaded(User user) {
    step = PinStep.LOCKED_USER;
    showStepTitle(step);
  }

  private void showTooManyAttemptsDialog() {
    AlertDialogs.showMessageDialog(this, R.string.too_many_incorrect_attempts,
        R.string.you_entered_the_wrong_pin_five_times,
        false, false,
        (dialog, which) -> onTooManyAttemptsDismissed(dialog, which));
  }

  /**
   * Both the too-many-confirmations path and the lockout dialog end here, with RESULT_CANCELED.
   */
  void onTooManyAttemptsDismissed(DialogInterface dialog, int which) {
    finishWithCancel();
    finish();
  }

  /**
   * setResult has to come before finish for the caller to receive the result.
   */
  private void finishWithSuccess() {
    finishWithOk();
    finish();
  }

  private void finishWithCancel() {
    Intent intent = new Intent();
    setResult(RESULT_CANCELED, intent);
  }

  private void finishWithOk() {
    Intent intent = new Intent();
    setResult(RESULT_OK, intent);
  }

  @OnClick({R.id.entry_0, R.id.entry_1, R.id.entry_2, R.id.entry_3, R.id.entry_4, R.id.entry_5,
      R.id.entry_6, R.id.entry_7, R.id.entry_8, R.id.entry_9})
  public void onEntryPressed(TextView entryPressed) {
    onDigitEntered(entryPressed.getText().toString());
  }

  /**
   * Home finishes with RESULT_CANCELED; the call still falls through to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finishWithCancel();
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Restores the state-machine position and attempt count over the step that onCreate chose;
   * pinEntry is not saved, so a partial entry is lost.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    step = (PinStep) savedInstanceState.getSerializable("security_step");
    pinToConfirm = savedInstanceState.getString("pin_to_confirm");
    numberOfAttempts = savedInstanceState.getInt("number_of_attempts");
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("security_step", step);
    outState.putString("pin_to_confirm", pinToConfirm);
    outState.putInt("number_of_attempts", numberOfAttempts);
  }

  void onPinUpdated(LoadingFragment loadingFragment, User user) {
    loadingFragment.dismiss();
    finishWithSuccess();
  }

  void onPinUpdateFailed(LoadingFragment loadingFragment, Throwable throwable) {
    throwable.printStackTrace();
    loadingFragment.dismiss();
    finishWithCancel();
    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * The parameter shadows the field; the PIN passed in from processEntry is the one that gets
   * saved.
   */
  void onConfirmPinClicked(String pinToConfirm, DialogInterface dialog, int which) {
    updatePin(pinToConfirm);
  }

  /**
   * WRONG_CONFIRMATION and WRONG_PIN only change the title, and they revert to CONFIRM and VERIFY
   * on the next digit.
   */
  private enum PinStep {
    CREATE,
    CONFIRM,
    WRONG_CONFIRMATION,
    VERIFY,
    WRONG_PIN,
    LOCKED_USER
  }
}
