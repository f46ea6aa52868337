/*
 * Check-state listener for a compound button. Every checked or unchecked change, together with the
 * button itself, is forwarded to the information fragment's onOptionOneChecked.
 */
package com.dorleza.azhelps.ui.fragment;

import android.widget.CompoundButton;

final class InformationOptionOneListener implements CompoundButton.OnCheckedChangeListener {
  private final InformationFragment fragment;

  private InformationOptionOneListener(InformationFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(InformationFragment fragment) {
    return new InformationOptionOneListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onOptionOneChecked(buttonView, isChecked);
  }
}
