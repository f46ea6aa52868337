/*
 * Binds the six view fields of RemindersFragment from the inflated layout and routes taps on three
 * buttons to its handlers. The add-reminder button is both a field and a click target, so it is
 * found once and then cast. The other two buttons keep only a View reference, so unbind can remove
 * their listeners. The required lookups throw if an id is missing or has the wrong type. unbind
 * clears every field and listener and fails if called a second time.
 */
package com.dorleza.azhelps.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class RemindersFragment_ViewBinding<T extends RemindersFragment> implements Unbinder {
  protected T target;

  /**
   * Kept next to target.addReminderButton so unbind can clear the listener after the field has
   * been set to null.
   */
  private View addReminderButtonView;

  private View addNewMedicationButtonView;

  private View addNewReminderButtonView;

  public RemindersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a missing id is reported with both
    // uses.
    view = Utils.findRequiredView(source, R.id.addReminderButton, "field 'addReminderButton' and method 'onAddPrescriptionButtonTapped'");
    // castView checks that the view found is a FloatingActionButton before it is stored in the
    // field.
    target.addReminderButton = Utils.castView(view, R.id.addReminderButton, "field 'addReminderButton'", FloatingActionButton.class);
    addReminderButtonView = view;
    // Debouncing drops a tap that follows another too closely, so one burst of taps opens one
    // creation screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPrescriptionButtonTapped();
      }
    });
    // These three containers are stored as plain View fields, so no cast is needed and only their
    // visibility is changed.
    target.emptyMedicationsMessageContainer = Utils.findRequiredView(source, R.id.emptyMedicationsMessageContainer, "field 'emptyMedicationsMessageContainer'");
    target.remindersContainer = Utils.findRequiredView(source, R.id.remindersContainer, "field 'remindersContainer'");
    target.emptyRemindersContainer = Utils.findRequiredView(source, R.id.emptyRemindersContainer, "field 'emptyRemindersContainer'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.addNewMedicationButton, "method 'onAddNewMedicationButtonTapped'");
    addNewMedicationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewMedicationButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewReminderButton, "method 'addNewReminderButtonTapped'");
    addNewReminderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewReminderButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails when bindings were already cleared, because target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.addReminderButton = null;
    target.emptyMedicationsMessageContainer = null;
    target.remindersContainer = null;
    target.emptyRemindersContainer = null;
    target.rootView = null;

    // Clearing the listeners drops the anonymous classes that hold the final target, so the views
    // stop referencing the fragment.
    addReminderButtonView.setOnClickListener(null);
    addReminderButtonView = null;
    addNewMedicationButtonView.setOnClickListener(null);
    addNewMedicationButtonView = null;
    addNewReminderButtonView.setOnClickListener(null);
    addNewReminderButtonView = null;

    this.target = null;
  }
}
