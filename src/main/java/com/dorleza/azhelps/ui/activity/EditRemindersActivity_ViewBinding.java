/*
 * Finds the toolbar and delete button of an EditRemindersActivity and stores them on its fields.
 * Debounced listeners forward delete taps to onDeleteButtonTapped and close taps to
 * onCloseButtonTapped. The close view is kept only here, because the activity has no field for it.
 * unbind nulls the two fields, detaches both listeners and releases every reference, throwing
 * IllegalStateException on a repeated call.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class EditRemindersActivity_ViewBinding<T extends EditRemindersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the close listener.
   */
  private View closeButtonView;

  /**
   * Same view object as target.deleteButton, kept separately so its listener can be removed after
   * the field is nulled.
   */
  private View deleteButtonView;

  public EditRemindersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteButtonTapped'");
    // Verifies the found delete view is a Button before storing it on the target.
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteButtonTapped();
      }
    });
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
    target.deleteButton = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
