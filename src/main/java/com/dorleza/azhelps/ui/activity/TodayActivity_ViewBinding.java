/*
 * Binds TodayActivity's views by id from a source view and wires a debounced click on the tracking
 * history link to the activity. Most views are required, while the tracking history link and the
 * two content layouts may be absent. unbind nulls every field and detaches the listener.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class TodayActivity_ViewBinding<T extends TodayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only when the view exists, so unbind knows whether a listener needs detaching.
   */
  private View viewTrackingHistoryView;

  public TodayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loggedCountLabel = Utils.findRequiredViewAsType(source, R.id.loggedCountLabel, "field 'loggedCountLabel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Uses plain findViewById, so a missing view leaves the field null instead of throwing.
    view = source.findViewById(R.id.viewTrackingHistory);
    target.viewTrackingHistory = Utils.castView(view, R.id.viewTrackingHistory, "field 'viewTrackingHistory'", TextView.class);
    if (view != null) {
      viewTrackingHistoryView = view;
      // The debouncing listener forwards clicks to onViewTrackingHistoryTapped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewTrackingHistoryTapped();
        }
      });
    }
    target.goodJobCheckMark = Utils.findRequiredViewAsType(source, R.id.goodJobCheckMark, "field 'goodJobCheckMark'", ImageView.class);
    target.goodJobText = Utils.findRequiredViewAsType(source, R.id.goodJobText, "field 'goodJobText'", TextView.class);
    target.goodJobAll = Utils.findRequiredViewAsType(source, R.id.goodJobAll, "field 'goodJobAll'", TextView.class);
    target.goodJobOverlay = Utils.findRequiredViewAsType(source, R.id.goodJobOverlay, "field 'goodJobOverlay'", LinearLayout.class);
    // Both content layouts are optional and stay null when the layout lacks them.
    target.emptyContent = Utils.findOptionalViewAsType(source, R.id.emptyContent, "field 'emptyContent'", LinearLayout.class);
    target.todayContent = Utils.findOptionalViewAsType(source, R.id.todayContent, "field 'todayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.loggedCountLabel = null;
    target.recyclerView = null;
    target.viewTrackingHistory = null;
    target.goodJobCheckMark = null;
    target.goodJobText = null;
    target.goodJobAll = null;
    target.goodJobOverlay = null;
    target.emptyContent = null;
    target.todayContent = null;

    // Detaches the listener only if the view was found during binding.
    if (viewTrackingHistoryView != null) {
      viewTrackingHistoryView.setOnClickListener(null);
      viewTrackingHistoryView = null;
    }

    this.target = null;
  }
}
