/*
 * Binds WelcomeFragment's three view fields by id from the inflated layout and clears them on
 * unbind. The constructor looks up each view and checks its type, failing if one is missing;
 * unbind nulls the fields and drops the target, and a second call throws IllegalStateException.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeFragment_ViewBinding<T extends WelcomeFragment> implements Unbinder {
  protected T target;

  public WelcomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error message if the lookup fails.
    target.mFeaturedDescription = Utils.findRequiredViewAsType(source, R.id.lbl_featured, "field 'mFeaturedDescription'", TextView.class);
    target.mFeaturedWarningDescription = Utils.findRequiredViewAsType(source, R.id.lbl_featured_warning, "field 'mFeaturedWarningDescription'", TextView.class);
    target.mFeaturedImage = Utils.findRequiredViewAsType(source, R.id.img_featured, "field 'mFeaturedImage'", GifImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFeaturedDescription = null;
    target.mFeaturedWarningDescription = null;
    target.mFeaturedImage = null;

    this.target = null;
  }
}
