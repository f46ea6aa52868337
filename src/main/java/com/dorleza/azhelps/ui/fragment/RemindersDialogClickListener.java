package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

import java.util.Collection;

/**
 * Captures the collection reference when the dialog is built. onDeleteConfirmed then receives that
 * same reference along with the dialog and the clicked index.
 */
final class RemindersDialogClickListener implements DialogInterface.OnClickListener {
  private final RemindersFragment fragment;
  private final Collection collection;

  private RemindersDialogClickListener(final RemindersFragment fragment,
                                       final Collection collection) {
    this.fragment = fragment;
    this.collection = collection;
  }

  public static DialogInterface.OnClickListener create(final RemindersFragment fragment,
                                                       final Collection collection) {
    return new RemindersDialogClickListener(fragment, collection);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.fragment.onDeleteConfirmed(this.collection, dialog, which);
  }
}
