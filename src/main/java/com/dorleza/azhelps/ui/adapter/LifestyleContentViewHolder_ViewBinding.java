/*
 * Assigns the four view fields of a LifestyleContentViewHolder from a row view and nulls them on
 * unbind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class LifestyleContentViewHolder_ViewBinding<T extends LifestyleContentViewHolder> implements Unbinder {
  protected T target;

  public LifestyleContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The articleSubtitle field is filled from the view with id articleCondition, so this pairing
    // must match the holder's annotation.
    target.articleSubtitle = Utils.findRequiredViewAsType(source, R.id.articleCondition, "field 'articleSubtitle'", TextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
    // Every lookup here is required, so a layout missing any of these ids fails at bind time.
    target.articleThumbnail = Utils.findRequiredViewAsType(source, R.id.articleThumbnail, "field 'articleThumbnail'", ImageView.class);
    target.articleSource = Utils.findRequiredViewAsType(source, R.id.articleSource, "field 'articleSource'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleSubtitle = null;
    target.articleTitle = null;
    target.articleThumbnail = null;
    target.articleSource = null;

    this.target = null;
  }
}
