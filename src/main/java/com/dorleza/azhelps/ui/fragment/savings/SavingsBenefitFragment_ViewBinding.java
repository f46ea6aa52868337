/*
 * ButterKnife binding for the savings card. It finds the image, main text and finer-details views
 * by id, failing if any is missing or of the wrong type, and clears them again on unbind.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class SavingsBenefitFragment_ViewBinding<T extends SavingsBenefitFragment> implements Unbinder {
  protected T target;

  public SavingsBenefitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.finerDetails = Utils.findRequiredViewAsType(source, R.id.finerDetails, "field 'finerDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind without a new bind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.mainText = null;
    target.finerDetails = null;

    this.target = null;
  }
}
