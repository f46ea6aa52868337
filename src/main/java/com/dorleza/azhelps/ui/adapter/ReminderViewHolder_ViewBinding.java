/*
 * Writes the eleven views of a ReminderViewHolder from its row view, checking each typed field
 * against its class, and sets all of them to null on unbind so the holder no longer points at the
 * views.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class ReminderViewHolder_ViewBinding<T extends ReminderViewHolder> implements Unbinder {

  /**
   * Held between construction and unbind; null means the holder is already unbound.
   */
  protected T target;

  /**
   * If a lookup fails, the constructor throws and leaves the fields bound before it in place.
   */
  public ReminderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medicationName = Utils.findRequiredViewAsType(source, R.id.medicationName, "field 'medicationName'", TextView.class);
    target.medicationGenericName = Utils.findRequiredViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'", TextView.class);
    target.prescribingInformation = Utils.findRequiredViewAsType(source, R.id.prescribingInformation, "field 'prescribingInformation'", TextView.class);
    // Checked against SwitchCompat, so the layout must use that class or a subclass for this id.
    target.reminderSwitch = Utils.findRequiredViewAsType(source, R.id.reminderEnabledSwitch, "field 'reminderSwitch'", SwitchCompat.class);
    target.reminderFrequency = Utils.findRequiredViewAsType(source, R.id.reminderFrequency, "field 'reminderFrequency'", TextView.class);
    target.reminderTimes = Utils.findRequiredViewAsType(source, R.id.reminderTimes, "field 'reminderTimes'", TextView.class);
    // The two layout fields are plain View, so they need no type check.
    target.takeReminderLayout = Utils.findRequiredView(source, R.id.takeReminderLayout, "field 'takeReminderLayout'");
    target.refillReminderFrequency = Utils.findRequiredViewAsType(source, R.id.refillReminderFrequency, "field 'refillReminderFrequency'", TextView.class);
    target.refillReminderLayout = Utils.findRequiredView(source, R.id.refillReminderLayout, "field 'refillReminderLayout'");
    target.reminderCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'reminderCheckbox'", CheckBox.class);
    // Here the container must be a LinearLayout, or the lookup throws.
    target.checkableContainer = Utils.findRequiredViewAsType(source, R.id.checkableContainer, "field 'checkableContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, which the target set to null below detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicationName = null;
    target.medicationGenericName = null;
    target.prescribingInformation = null;
    target.reminderSwitch = null;
    target.reminderFrequency = null;
    target.reminderTimes = null;
    target.takeReminderLayout = null;
    target.refillReminderFrequency = null;
    target.refillReminderLayout = null;
    target.reminderCheckbox = null;
    target.checkableContainer = null;

    this.target = null;
  }
}
