/*
 * ButterKnife binding for CommunicationOptionFragment: the constructor looks up six required views
 * by id, assigns them to the fragment's fields and wires the complete button's click and the
 * list's item click to the fragment's handlers. unbind nulls those fields and detaches both
 * listeners, and can run only once per binding.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CommunicationOptionFragment_ViewBinding<T extends CommunicationOptionFragment> implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener without going through the fragment's field.
   */
  private View completeButtonView;

  /**
   * Kept so unbind can remove the item click listener from the list.
   */
  private View optionsListView;

  public CommunicationOptionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.savingsStepNumber = Utils.findRequiredViewAsType(source, R.id.savings_step_number, "field 'savingsStepNumber'", TextView.class);
    target.savingsStepTitle = Utils.findRequiredViewAsType(source, R.id.savings_step_title, "field 'savingsStepTitle'", TextView.class);
    target.savingsStepDescription = Utils.findRequiredViewAsType(source, R.id.savings_step_description, "field 'savingsStepDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_complete_registration, "field 'buttonCompleteRegistration' and method 'onCompleteRegistrationClicked'");
    target.buttonCompleteRegistration = Utils.castView(view, R.id.button_complete_registration, "field 'buttonCompleteRegistration'", TextView.class);
    completeButtonView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so onCompleteRegistrationClicked is not fired twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteRegistrationClicked();
      }
    });
    target.communicationOptionsDescription = Utils.findRequiredViewAsType(source, R.id.communicationOptionsDescription, "field 'communicationOptionsDescription'", WebView.class);
    // The list uses the platform's android.R.id.list id, not an app id.
    view = Utils.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onCommunicationOptionSelected'");
    target.listView = Utils.castView(view, android.R.id.list, "field 'listView'", ListView.class);
    optionsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // castParam casts the parent to ListView and throws with the method and argument position
        // named if it is not one.
        target.onCommunicationOptionSelected(Utils.<ListView>castParam(parent, "onItemClick", 0, "onCommunicationOptionSelected", 0), v, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.savingsStepNumber = null;
    target.savingsStepTitle = null;
    target.savingsStepDescription = null;
    target.buttonCompleteRegistration = null;
    target.communicationOptionsDescription = null;
    target.listView = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment.
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
    ((AdapterView<?>) optionsListView).setOnItemClickListener(null);
    optionsListView = null;

    this.target = null;
  }
}
