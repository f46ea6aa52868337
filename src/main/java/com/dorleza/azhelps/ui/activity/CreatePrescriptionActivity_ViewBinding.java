/*
 * Butter Knife binding for CreatePrescriptionActivity. The constructor fills toolbar,
 * recyclerView, saveButton and content from the source view and routes save and close clicks to
 * the activity's handlers. unbind nulls the four fields, detaches both listeners and clears
 * target, so a second unbind throws.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CreatePrescriptionActivity_ViewBinding<T extends CreatePrescriptionActivity> implements Unbinder {
  protected T target;

  private View saveButtonView;

  private View closeButtonView;

  public CreatePrescriptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The save button is both a field and a click target, so it is looked up once; the description
    // names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveButtonTapped'");
    // castView checks that the found view really is a Button before it is assigned.
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonTapped();
      }
    });
    // content stays a plain View, so no cast is needed.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonTapped'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.saveButton = null;
    target.content = null;

    // Only the two click targets are held here, so only their listeners need detaching.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
