/*
 * Forwards each ValueAnimator frame to IsiWebHelper.HeightAnimator.applyHeight, which writes the
 * animated integer into the target view's layout height; each HeightAnimator creates its own
 * listener in its constructor.
 */
package com.dorleza.azhelps.utils;

import android.animation.ValueAnimator;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final IsiWebHelper.HeightAnimator animator;

    private HeightUpdateListener(IsiWebHelper.HeightAnimator animator) {
        this.animator = animator;
    }

    public static ValueAnimator.AnimatorUpdateListener create(IsiWebHelper.HeightAnimator heightAnimator) {
        return new HeightUpdateListener(heightAnimator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animator.applyHeight(animation);
    }
}
