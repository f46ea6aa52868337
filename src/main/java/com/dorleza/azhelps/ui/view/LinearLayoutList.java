/*
 * Shows every item of an Adapter as a plain child of a LinearLayout, with no recycling; setAdapter
 * stores the adapter and rebuilds all children at once.
 */
package com.dorleza.azhelps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class LinearLayoutList extends LinearLayout {
    private Adapter adapter;

    public LinearLayoutList(Context context) {
        super(context);
    }

    public LinearLayoutList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void refresh() {
        // Clearing first keeps the views from an earlier setAdapter call from piling up. Each
        // getView call gets null as its convertView, so the adapter has no view to reuse.
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        refresh();
    }
}
