/*
 * Butter Knife binding for CreateReminderActivity. It fills toolbar and recyclerView, and it wires
 * the close and save buttons to onCloseButtonTapped and onSaveButtonTapped without storing them as
 * activity fields. The binding keeps the two button views itself so unbind can detach their
 * listeners. unbind clears the fields and then target, and it throws if called again.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CreateReminderActivity_ViewBinding<T extends CreateReminderActivity> implements Unbinder {
  protected T target;

  private View closeButtonView;

  private View saveButtonView;

  public CreateReminderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The close button is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonTapped'");
    closeButtonView = view;
    // The debouncing listener ignores taps that come in quick succession, so the handler is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonTapped();
      }
    });
    // The save button is likewise bound only for its click, unlike in CreatePrescriptionActivity,
    // where it is also a field.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onSaveButtonTapped'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    this.target = null;
  }
}
