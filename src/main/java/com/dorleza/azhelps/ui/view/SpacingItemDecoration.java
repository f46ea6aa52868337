/*
 * Adds a fixed gap below every item of a RecyclerView and can paint the list's canvas with one
 * color beneath the items.
 */
package com.dorleza.azhelps.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomOffset;
    private final int backgroundColor;

    public SpacingItemDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        // Zero means no background: onDraw skips painting when the color is 0, so fully
        // transparent black cannot be chosen as a fill.
        this.backgroundColor = 0;
    }

    public SpacingItemDecoration(int bottomOffset, int backgroundColor) {
        this.bottomOffset = bottomOffset;
        this.backgroundColor = backgroundColor;
    }

    // Fills the canvas with the background color, if one was given
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (backgroundColor != 0) {
            c.drawColor(backgroundColor);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom side is set, so the other three sides stay as passed in; every item, the
        // last one included, gets the same gap.
        outRect.bottom = bottomOffset;
    }
}
