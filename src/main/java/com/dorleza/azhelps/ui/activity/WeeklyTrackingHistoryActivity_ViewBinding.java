/*
 * Binds WeeklyTrackingHistoryActivity's five annotated views. The constructor finds each id in
 * source, casts every view except emptyView to its field type and stores it on target. unbind
 * clears every field and the target reference so the activity stops holding its views; a second
 * call throws IllegalStateException because target is already null.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class WeeklyTrackingHistoryActivity_ViewBinding<T extends WeeklyTrackingHistoryActivity> implements Unbinder {
  protected T target;

  public WeeklyTrackingHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // emptyView needs no cast because its field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.graphSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.graph_subtitle, "field 'graphSubtitleTextView'", TextView.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.toolbar = null;
    // Cleared fields must not be touched after unbind, because the activity would then read null
    // views.
    target.recyclerView = null;
    target.graphSubtitleTextView = null;
    target.dataContainer = null;

    this.target = null;
  }
}
