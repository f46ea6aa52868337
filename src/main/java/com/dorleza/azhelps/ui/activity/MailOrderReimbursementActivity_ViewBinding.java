/*
 * Fills the toolbar and actionBarHeader fields of a MailOrderReimbursementActivity from the root
 * view and routes taps on the header to onActionBarHeaderTapped. unbind clears both fields and
 * removes the click listener, and may run only once.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MailOrderReimbursementActivity_ViewBinding<T extends MailOrderReimbursementActivity> implements Unbinder {

    protected T target;
    private View actionBarHeaderView;

    public MailOrderReimbursementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A single lookup serves both the field and the click handler, and the message names both
        // so that a missing view is easy to trace.
        View view = Utils.findRequiredView(source, R.id.actionBarHeader, "field 'actionBarHeader' and method 'onActionBarHeaderTapped'");
        target.actionBarHeader = Utils.castView(view, R.id.actionBarHeader, "field 'actionBarHeader'", TextView.class);
        // The view is kept so that unbind can remove the listener after the target field has been
        // cleared.
        actionBarHeaderView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens the
        // requirements dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onActionBarHeaderTapped();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.actionBarHeader = null;

        // Removing the listener drops the listener's reference to the activity, so the view does
        // not keep it alive after unbinding.
        actionBarHeaderView.setOnClickListener(null);
        actionBarHeaderView = null;

        this.target = null;
    }
}
