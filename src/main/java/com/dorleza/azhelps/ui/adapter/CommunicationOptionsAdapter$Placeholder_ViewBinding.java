/*
 * Binds a Placeholder's title and description fields to a row's android.R.id.text1 and text2
 * views, then clears both again on unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommunicationOptionsAdapter$Placeholder_ViewBinding<T extends CommunicationOptionsAdapter.Placeholder> implements Unbinder {
  protected T target;

  public CommunicationOptionsAdapter$Placeholder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'description'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;

    this.target = null;
  }
}
