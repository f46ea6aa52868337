/*
 * Wires MessageCenterEditActivity's toolbar, recyclerView and deleteButton to the layout and
 * routes taps on the delete button to onDeleteButtonTapped. The button view is looked up once,
 * cast to TextView for the field, and kept in deleteButtonView so unbind can remove its click
 * listener. Clicks go through ButterKnife's debouncing listener, which ignores repeat clicks in
 * quick succession. unbind clears the fields and the listener and throws if called a second time.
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

public class MessageCenterEditActivity_ViewBinding<T extends MessageCenterEditActivity> implements Unbinder {
  protected T target;

  private View deleteButtonView;

  public MessageCenterEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteButtonTapped'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", TextView.class);
    deleteButtonView = view;
    // target is final so the anonymous listener can call back into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.deleteButton = null;

    // Removing the listener stops the detached view from calling into the unbound activity.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    this.target = null;
  }
}
