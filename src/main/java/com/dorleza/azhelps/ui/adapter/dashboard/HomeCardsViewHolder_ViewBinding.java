/*
 * ButterKnife binding that finds both carousel views by id, assigns them to the holder's fields,
 * and clears them again on unbind.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeCardsViewHolder_ViewBinding<T extends HomeCardsViewHolder> implements Unbinder {
  protected T target;

  public HomeCardsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of the wrong type, naming the
    // field in the message.
    target.homeCarousel = Utils.findRequiredViewAsType(source, R.id.homeCarousel, "field 'homeCarousel'", ViewPager.class);
    target.homeCarouselIndicator = Utils.findRequiredViewAsType(source, R.id.homeCarouselIndicator, "field 'homeCarouselIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeCarousel = null;
    target.homeCarouselIndicator = null;

    this.target = null;
  }
}
