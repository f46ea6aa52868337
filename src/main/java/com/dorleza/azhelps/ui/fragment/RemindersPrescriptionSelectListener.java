package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.adapter.ReminderAdapter;

/**
 * Routes a refill selection from the adapter to openEditReminder, holding the fragment for as
 * long as the adapter keeps this listener.
 */
final class RemindersPrescriptionSelectListener implements ReminderAdapter.RefillReminderListener {
  private final RemindersFragment fragment;

  private RemindersPrescriptionSelectListener(final RemindersFragment fragment) {
    this.fragment = fragment;
  }

  public static ReminderAdapter.RefillReminderListener create(final RemindersFragment fragment) {
    return new RemindersPrescriptionSelectListener(fragment);
  }

  @Override
  public void onRefillSelected(Prescription prescription) {
    this.fragment.openEditReminder(prescription);
  }
}
