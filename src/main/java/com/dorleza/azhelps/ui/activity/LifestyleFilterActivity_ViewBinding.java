/*
 * Fills the toolbar and recyclerView fields of a LifestyleFilterActivity from the given root view,
 * and clears them again on unbind. The lookups are "required", so a missing view or a view of the
 * wrong type makes binding fail instead of leaving the field null.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class LifestyleFilterActivity_ViewBinding<T extends LifestyleFilterActivity> implements Unbinder {

    protected T target;

    public LifestyleFilterActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
