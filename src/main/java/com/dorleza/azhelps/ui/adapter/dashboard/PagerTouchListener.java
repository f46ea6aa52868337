/*
 * Touch listener that hands each touch event on a view, along with the ViewPager it was created
 * with, to the presenter's onCarouselTouch.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements View.OnTouchListener {

  private final HomeCardsPresenter presenter;

  private final ViewPager pager;

  private PagerTouchListener(HomeCardsPresenter presenter, ViewPager pager) {
    this.presenter = presenter;
    this.pager = pager;
  }

  public static View.OnTouchListener create(HomeCardsPresenter presenter, ViewPager pager) {
    return new PagerTouchListener(presenter, pager);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The presenter's boolean goes straight back to Android: true marks the event consumed, so the
    // view's own touch handling does not run.
    return presenter.onCarouselTouch(pager, v, event);
  }
}
