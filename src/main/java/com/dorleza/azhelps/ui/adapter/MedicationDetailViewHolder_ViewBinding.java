/*
 * Assigns the three views of a MedicationDetailViewHolder from its row view and clears them on
 * unbind, so the holder stops pointing at the views once it is released.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MedicationDetailViewHolder_ViewBinding<T extends MedicationDetailViewHolder> implements Unbinder {

  protected T target;

  public MedicationDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.summaryTextView, "field 'summaryTextView'", TextView.class);
    // This lookup is checked against ImageView, so a layout that uses another widget for this id
    // fails here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice; setting target to null below is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.summaryTextView = null;
    target.imageView = null;

    this.target = null;
  }
}
