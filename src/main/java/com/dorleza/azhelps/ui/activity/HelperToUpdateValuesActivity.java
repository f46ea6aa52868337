/*
 * Runs one background task, chosen by the "update_task" extra, and reports its outcome to the
 * starting fragment as an activity result. REGISTER_USER is the only task: it registers a new user
 * and finishes with RESULT_OK. On error it logs an analytics event with the error message and
 * finishes with RESULT_CANCELED. Back presses are swallowed while the task runs. The destroyed
 * flag stops the callbacks from acting once the activity is gone.
 */
package com.dorleza.azhelps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import javax.inject.Inject;

public class HelperToUpdateValuesActivity extends Activity {
  @Inject UserService userService;
  @Inject AnalyticsTracker analyticsTracker;
  UpdateTask updateTask;
  /**
   * Set in onDestroy and checked by both registration callbacks before they touch the activity.
   */
  private boolean destroyed;

  public static void start(Fragment fragment, UpdateTask updateTask, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), HelperToUpdateValuesActivity.class);
    // The enum is Serializable, so it travels as a serializable extra and is read back the same
    // way in onCreate.
    intent.putExtra("update_task", updateTask);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onBackPressed() {
    // disable default back button
  }

  private void runTask(UpdateTask updateTask) {
    if (updateTask == UpdateTask.REGISTER_USER) {
      registerNewUser();
    }
  }

  private void finishOk() {
    // An empty data intent; the caller learns the outcome from the result code alone.
    setResult(Activity.RESULT_OK, new Intent());
    finish();
  }

  private void finishCancelled() {
    // Reached only on registration failure.
    setResult(Activity.RESULT_CANCELED, new Intent());
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_helper_to_update_values);

    ((ComponentProvider) getApplication()).getComponent().inject(this);

    updateTask = (UpdateTask) getIntent().getSerializableExtra("update_task");
    runTask(updateTask);
  }

  @Override protected void onDestroy() {
    destroyed = true;
    super.onDestroy();
  }

  public void registerNewUser() {
    // Registration succeeds into onUserRegistered or fails into onRegisterFailed, and each ends
    // the activity unless it was already destroyed.
    userService.registerNewUser().subscribe(
            this::onUserRegistered,
            this::onRegisterFailed);
  }

  void onUserRegistered(User user) {
    if (destroyed) {
      return;
    }
    finishOk();
  }

  void onRegisterFailed(Throwable e) {
    if (destroyed) {
      return;
    }
    // The error message is passed as the event label.
    analyticsTracker.trackEvent("Savings Setup", "Savings Setup", "Unable to Setup Savings Card", e.getMessage());
    e.printStackTrace();
    finishCancelled();
  }

  public enum UpdateTask {REGISTER_USER}
}
