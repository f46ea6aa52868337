/*
 * Hosts an RxInfoFragment in edit mode, together with a delete button and a close button. Delete
 * starts disabled, and the fragment turns it on or off through the callback it is given. Tapping
 * delete opens a confirmation dialog. Confirming tells whichever fragment currently sits in the
 * container to delete its selected prescriptions. Close simply finishes the activity.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.fragment.RxInfoFragment;
import com.dorleza.azhelps.utils.AlertDialogs;

public class EditPrescriptionsActivity extends AppCompatActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.deleteButton) Button deleteButton;

  @OnClick(R.id.closeButton)
  public void onCloseButtonTapped() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_prescriptions);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // Starts disabled; only the fragment's callback ever turns it on.
    deleteButton.setEnabled(false);
    RxInfoFragment rxInfoFragment = RxInfoFragment.newInstance(true);
    // The callback is attached before the fragment is committed, so the fragment can report from
    // its first update onward.
    rxInfoFragment.setCallback(this::setDeleteEnabled);
    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, rxInfoFragment).commit();
  }

  @OnClick(R.id.deleteButton)
  public void onDeleteButtonTapped() {
    // Only the positive button gets a handler here; cancelling just closes the dialog.
    AlertDialogs.showThreeButtonDialog(this,
                                       R.string.delete_prescription_dialog_title,
                                       R.string.delete_prescription_dialog_description,
                                       this::onRemoveConfirmed,
                                       R.string.remove,
                                       android.R.string.cancel,
                                       false,
                                       true);
  }

  void onRemoveConfirmed(DialogInterface dialogInterface, int which) {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    // The fragment is looked up in the container at confirmation time rather than kept in a field;
    // anything that is not an RxInfoFragment, null included, is ignored.
    if (fragment != null && fragment instanceof RxInfoFragment) {
      RxInfoFragment rxInfoFragment = (RxInfoFragment) fragment;
      rxInfoFragment.deleteSelectedPrescriptions();
    }
  }

  void setDeleteEnabled(boolean enabled) {
    deleteButton.setEnabled(enabled);
  }
}
