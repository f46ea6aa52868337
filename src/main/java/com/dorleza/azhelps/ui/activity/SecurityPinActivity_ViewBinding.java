/*
 * Connects the PIN entry screen's views to its activity. The constructor looks up the toolbar,
 * four input images and the step title by id and stores them in the target's fields. It then
 * attaches click listeners so that each of the ten digit keys calls onEntryPressed with the
 * pressed view cast to TextView, and the back key calls onEntryBack. Each key view is also kept in
 * a private field so that unbind can detach its listener later. unbind nulls the target's fields
 * and listeners, and it throws if called a second time.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SecurityPinActivity_ViewBinding<T extends SecurityPinActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The key views are held only so that unbind can remove their click listeners. The other entry
   * fields below serve the same purpose.
   */
  private View viewEntry0;

  private View viewEntry1;

  private View viewEntry2;

  private View viewEntry3;

  private View viewEntry4;

  private View viewEntry5;

  private View viewEntry6;

  private View viewEntry7;

  private View viewEntry8;

  private View viewEntry9;

  private View viewEntryBack;

  public SecurityPinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input1 = Utils.findRequiredViewAsType(source, R.id.input_1, "field 'input1'", ImageView.class);
    target.input2 = Utils.findRequiredViewAsType(source, R.id.input_2, "field 'input2'", ImageView.class);
    target.input3 = Utils.findRequiredViewAsType(source, R.id.input_3, "field 'input3'", ImageView.class);
    target.input4 = Utils.findRequiredViewAsType(source, R.id.input_4, "field 'input4'", ImageView.class);
    target.securityStepTitle = Utils.findRequiredViewAsType(source, R.id.securityStepTitle, "field 'securityStepTitle'", TextView.class);
    // One local variable is reused for each key: the view is looked up, stored in its own field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.entry_0, "method 'onEntryPressed'");
    viewEntry0 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread gets
    // back to its queue, so a rapid double tap on a key is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView and throws with the method names if
        // not, so every entry view in the layout must be a TextView. All ten listeners are
        // identical, so which key was pressed is known only from the view passed in.
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_1, "method 'onEntryPressed'");
    viewEntry1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_2, "method 'onEntryPressed'");
    viewEntry2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_3, "method 'onEntryPressed'");
    viewEntry3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_4, "method 'onEntryPressed'");
    viewEntry4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_5, "method 'onEntryPressed'");
    viewEntry5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_6, "method 'onEntryPressed'");
    viewEntry6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_7, "method 'onEntryPressed'");
    viewEntry7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_8, "method 'onEntryPressed'");
    viewEntry8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_9, "method 'onEntryPressed'");
    viewEntry9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryPressed((TextView) Utils.castParam(p0, "doClick", 0, "onEntryPressed", 0));
      }
    });
    // The back key's handler takes no argument, so its view is not cast and may be of any View
    // type.
    view = Utils.findRequiredView(source, R.id.entry_back, "method 'onEntryBack'");
    viewEntryBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here rather than failing on the null fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping references to the views after
    // unbinding.
    target.toolbar = null;
    target.input1 = null;
    target.input2 = null;
    target.input3 = null;
    target.input4 = null;
    target.securityStepTitle = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity.
    viewEntry0.setOnClickListener(null);
    viewEntry0 = null;
    viewEntry1.setOnClickListener(null);
    viewEntry1 = null;
    viewEntry2.setOnClickListener(null);
    viewEntry2 = null;
    viewEntry3.setOnClickListener(null);
    viewEntry3 = null;
    viewEntry4.setOnClickListener(null);
    viewEntry4 = null;
    viewEntry5.setOnClickListener(null);
    viewEntry5 = null;
    viewEntry6.setOnClickListener(null);
    viewEntry6 = null;
    viewEntry7.setOnClickListener(null);
    viewEntry7 = null;
    viewEntry8.setOnClickListener(null);
    viewEntry8 = null;
    viewEntry9.setOnClickListener(null);
    viewEntry9 = null;
    viewEntryBack.setOnClickListener(null);
    viewEntryBack = null;

    // This is set last, so any later unbind call fails the check above.
    this.target = null;
  }
}
