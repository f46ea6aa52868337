/*
 * ButterKnife binding that finds the pager and its indicator in the inflated layout and assigns
 * them to the fragment's fields. Unbind sets those fields back to null, so the destroyed view is
 * not kept reachable through them.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;
import com.viewpagerindicator.CirclePageIndicator;

public class RetailSavingsBenefitFragment_ViewBinding<T extends RetailSavingsBenefitFragment> implements Unbinder {
  protected T target;

  public RetailSavingsBenefitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.messages = Utils.findRequiredViewAsType(source, R.id.messagesContainer, "field 'messages'", ViewPager.class);
    target.messagesIndicator = Utils.findRequiredViewAsType(source, R.id.messagesIndicator, "field 'messagesIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind without a new bind throws, so onDestroyView must unbind exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messages = null;
    target.messagesIndicator = null;

    this.target = null;
  }
}
