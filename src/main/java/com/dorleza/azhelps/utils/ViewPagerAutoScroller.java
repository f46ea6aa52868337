/*
 * Moves a ViewPager to another page by replaying a fake drag. Each frame of a ValueAnimator
 * running from 0 to minus the pager width drags the pager by the change since the previous frame.
 * Only one animator is kept: a new scroll or stop cancels it. On end, the listener snaps to the
 * target page unless the animation was cancelled.
 */
package com.dorleza.azhelps.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

public class ViewPagerAutoScroller {
    private final ViewPager pager;
    private Animator animator;
    /**
     * Holds the last animated offset applied, so each frame drags only by the difference.
     */
    private int lastOffset = 0;

    public ViewPagerAutoScroller(ViewPager pager) {
        this.pager = pager;
    }

    private Animator createSlideAnimator(final int position) {
        final ValueAnimator scroller = ValueAnimator.ofInt(0, pager.getWidth() * -1);
        scroller.addListener(new Animator.AnimatorListener() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
                // onAnimationEnd also fires after a cancel, so the cancelled flag keeps a
                // cancelled slide from snapping to its page.
                if (!cancelled) {
                    pager.setCurrentItem(position, false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scroller.addUpdateListener(ScrollUpdateListener.create(this));
        scroller.setDuration(300L);
        scroller.setInterpolator(new AccelerateInterpolator());
        return scroller;
    }

    public void scrollToNext() {
        // With fewer than two pages nothing happens; past the last page it wraps, so count 3 and
        // current item 2 give position 3 and lead to scrollTo(0).
        int count = pager.getAdapter().getCount();
        int position = pager.getCurrentItem() + 1;
        if (count >= 2) {
            if (position < count) {
                scrollTo(position);
            } else {
                scrollTo(0);
            }
        }
    }

    public void scrollTo(final int position) {
        if (animator != null) {
            animator.cancel();
        }
        // The slide drags one page width forward only, so the return to page 0 uses the pager's
        // own smooth scroll instead.
        if (position == 0) {
            pager.setCurrentItem(position, true);
        } else {
            animator = createSlideAnimator(position);
            if (pager.beginFakeDrag()) {
                // Reset so the first frame's delta is measured from 0. If pager.beginFakeDrag() returns false,
                // the animator is built but never started.
                lastOffset = 0;
                animator.start();
            }
        }
    }

    void applyAnimatedValue(ValueAnimator animator) {
        int offsetPixels = (Integer) animator.getAnimatedValue();
        // For a 1080-pixel-wide pager, frames of -100 and then -350 drag by -100 and -250, adding
        // up to the animated value.
        int offset = offsetPixels - lastOffset;
        lastOffset = offsetPixels;
        pager.fakeDragBy(offset);
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
