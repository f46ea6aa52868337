/*
 * Dialog click listener that forwards each click, with the dialog and which code, to
 * PinSwitchListener.resetPinSwitch.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class ProfilePositiveClickListener implements DialogInterface.OnClickListener {
  private final ProfileFragment.PinSwitchListener owner;

  private ProfilePositiveClickListener(ProfileFragment.PinSwitchListener owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(ProfileFragment.PinSwitchListener owner) {
    return new ProfilePositiveClickListener(owner);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      // Unlike ProfileNegativeClickListener, which calls openSecurityPin, this calls
      // resetPinSwitch on the same owner type.
      owner.resetPinSwitch(dialog, which);
  }
}
