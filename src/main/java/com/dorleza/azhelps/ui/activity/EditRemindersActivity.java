/*
 * Hosts a RemindersFragment in edit mode, with delete and close buttons. The fragment's listener
 * enables and disables delete directly. Tapping delete hands off to the fragment's
 * confirmDeleteReminders, and close finishes the activity.
 */
package com.dorleza.azhelps.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.fragment.RemindersFragment;

public class EditRemindersActivity extends AppCompatActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.deleteButton) Button deleteButton;

  @OnClick(R.id.closeButton)
  public void onCloseButtonTapped() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_reminders);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // Disabled until the fragment's listener reports otherwise.
    deleteButton.setEnabled(false);
    RemindersFragment remindersFragment = RemindersFragment.newInstance(true);
    // The button's own setEnabled is the listener, so the fragment's boolean goes straight to the
    // button.
    remindersFragment.setListener(deleteButton::setEnabled);
    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, remindersFragment).commit();
  }

  @OnClick(R.id.deleteButton)
  public void onDeleteButtonTapped() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    // No dialog is shown by this activity; any confirmation is left to confirmDeleteReminders. A
    // missing fragment, or one of another type, is ignored.
    if (fragment != null && fragment instanceof RemindersFragment) {
      RemindersFragment remindersFragment = (RemindersFragment) fragment;
      remindersFragment.confirmDeleteReminders();
    }
  }
}
