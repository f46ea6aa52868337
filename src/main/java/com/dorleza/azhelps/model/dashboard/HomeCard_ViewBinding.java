/*
 * Connects a HomeCard's view fields to the views in a card layout and sends button taps to
 * target.callToAction(). ButterKnife.bind returns an instance of this class as the card's
 * Unbinder, and unbind undoes every assignment and the click listener.
 */
package com.dorleza.azhelps.model.dashboard;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class HomeCard_ViewBinding<T extends HomeCard> implements Unbinder {
  protected T target;

  private View callToActionView;

  public HomeCard_ViewBinding(final T target, View source) {
    this.target = target;

    // Optional lookup yields null when the layout lacks this id, which matches the @Nullable
    // field.
    target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // remove its listener.
    View view = Utils.findRequiredView(source, R.id.callToActionContainer, "field 'callToActionContainer' and method 'callToAction'");
    target.callToActionContainer = Utils.castView(view, R.id.callToActionContainer, "field 'callToActionContainer'", CardView.class);
    callToActionView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst triggers callToAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callToAction();
      }
    });
    target.callToAction = Utils.findRequiredViewAsType(source, R.id.callToActionText, "field 'callToAction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so HomeCard.detachView may run only once after each attachView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.card = null;
    target.title = null;
    target.body = null;
    target.callToActionContainer = null;
    target.callToAction = null;

    callToActionView.setOnClickListener(null);
    callToActionView = null;

    this.target = null;
  }
}
