/*
 * Butter Knife binding for TwoLineArrayAdapter.Placeholder. It takes the title and description
 * TextViews from the platform ids text1 and text2 of the row view. unbind clears both and the
 * target.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwoLineArrayAdapter$Placeholder_ViewBinding<T extends TwoLineArrayAdapter.Placeholder> implements Unbinder {
  protected T target;

  public TwoLineArrayAdapter$Placeholder_ViewBinding(T target, View source) {
    this.target = target;

    // The ids come from android.R, so the row layout must use the platform ids text1 and text2.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;

    this.target = null;
  }
}
