/*
 * Wires the sign-up screen's views to its activity. The list view and the complete button are
 * looked up, cast and stored in the target; an item click listener forwards taps to
 * onMedicationItemSelected, and a click listener calls onCompleteSetup. The progress view is
 * stored without a listener. unbind nulls these fields, removes both listeners and throws if
 * called a second time.
 */
package com.dorleza.azhelps.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  private View viewList;

  private View viewCompleteSetup;

  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler, so if the id is missing the error text
    // names both.
    view = Utils.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onMedicationItemSelected'");
    target.listView = Utils.castView(view, android.R.id.list, "field 'listView'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Item clicks are not debounced, unlike the button. Each tap reaches the handler with its
        // position and id.
        target.onMedicationItemSelected(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_setup, "field 'completeSetupButton' and method 'onCompleteSetup'");
    target.completeSetupButton = Utils.castView(view, R.id.btn_complete_setup, "field 'completeSetupButton'", Button.class);
    viewCompleteSetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteSetup();
      }
    });
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.completeSetupButton = null;
    target.progressView = null;

    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    viewList = null;
    viewCompleteSetup.setOnClickListener(null);
    viewCompleteSetup = null;

    this.target = null;
  }
}
