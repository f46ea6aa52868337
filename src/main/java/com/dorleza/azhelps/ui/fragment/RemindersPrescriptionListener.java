/*
 * Connects ReminderAdapter's take-reminder selection to RemindersFragment.openTakeReminder. It
 * holds the fragment for as long as the adapter keeps this listener.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.adapter.ReminderAdapter;

final class RemindersPrescriptionListener implements ReminderAdapter.TakeReminderSelectListener {
  private final RemindersFragment fragment;

  private RemindersPrescriptionListener(final RemindersFragment fragment) {
    this.fragment = fragment;
  }

  public static ReminderAdapter.TakeReminderSelectListener create(final RemindersFragment fragment) {
    return new RemindersPrescriptionListener(fragment);
  }

  @Override
  public void onTakeReminderSelected(Prescription prescription) {
    // The prescription is passed on unchanged, with no null check here.
    this.fragment.openTakeReminder(prescription);
  }
}
