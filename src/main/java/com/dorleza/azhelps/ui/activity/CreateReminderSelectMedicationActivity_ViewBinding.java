/*
 * Binds the views of a CreateReminderSelectMedicationActivity to its fields and wires up its close
 * button, then undoes that binding on request. The constructor finds the toolbar, recycler view
 * and header text view inside the source view and stores them on the target. It also attaches a
 * debounced click listener that calls the target's onCloseButtonTapped. unbind clears those
 * fields, detaches the listener and drops its own reference, so a second call finds target null
 * and throws IllegalStateException.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CreateReminderSelectMedicationActivity_ViewBinding<T extends CreateReminderSelectMedicationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the same view it was attached to.
   */
  private View closeButtonView;

  public CreateReminderSelectMedicationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectMedicationHeader = Utils.findRequiredViewAsType(source, R.id.selectMedicationHeader, "field 'selectMedicationHeader'", TextView.class);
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
    target.recyclerView = null;
    target.selectMedicationHeader = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
