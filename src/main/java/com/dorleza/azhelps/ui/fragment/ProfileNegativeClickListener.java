/*
 * Dialog click listener that forwards each click, with the dialog and which code, to
 * PinSwitchListener.openSecurityPin.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class ProfileNegativeClickListener implements DialogInterface.OnClickListener {
  private final ProfileFragment.PinSwitchListener owner;

  private ProfileNegativeClickListener(ProfileFragment.PinSwitchListener owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(ProfileFragment.PinSwitchListener owner) {
    return new ProfileNegativeClickListener(owner);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      // Has no state of its own, so all behaviour for this button lives in openSecurityPin on the
      // owner.
      owner.openSecurityPin(dialog, which);
  }
}
