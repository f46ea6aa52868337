/*
 * Binds the toolbar, save button and name field of an EditUserMedicationActivity. Debounced
 * listeners send save taps to onSaveButtonTapped and close taps to onCloseButtonTapped. The save
 * view is found once and used both as the typed button field and as the listener target. unbind
 * nulls the three fields, removes both listeners and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class EditUserMedicationActivity_ViewBinding<T extends EditUserMedicationActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.saveButton, kept so its listener can still be removed after the field is
   * cleared.
   */
  private View saveButtonView;

  /**
   * Kept only for unbind, since the activity holds no reference to the close view.
   */
  private View closeButtonView;

  public EditUserMedicationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveButtonTapped'");
    // castView confirms that the save view is a Button before assigning it.
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonTapped();
      }
    });
    // The name field must exist and be an EditText, or binding fails with the given description.
    target.userMedicationNewName = Utils.findRequiredViewAsType(source, R.id.userMedicationNewName, "field 'userMedicationNewName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonTapped'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.saveButton = null;
    target.userMedicationNewName = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
