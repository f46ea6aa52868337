/*
 * Forwards each frame of ViewPagerAutoScroller's slide animator to applyAnimatedValue, which turns
 * the animated offset into an incremental fake drag of the pager.
 */
package com.dorleza.azhelps.utils;

import android.animation.ValueAnimator;

final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewPagerAutoScroller scroller;

    private ScrollUpdateListener(ViewPagerAutoScroller scroller) {
        this.scroller = scroller;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ViewPagerAutoScroller scroller) {
        return new ScrollUpdateListener(scroller);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        scroller.applyAnimatedValue(animation);
    }
}
