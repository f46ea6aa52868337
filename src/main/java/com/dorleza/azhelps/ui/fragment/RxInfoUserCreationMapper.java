package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.UserCreationResponse;

import java.util.List;

import rx.functions.Func1;

/**
 * Captures the items list at creation and passes it with each UserCreationResponse. The stream
 * continues with the value removeSavedPrescriptions returns.
 */
final class RxInfoUserCreationMapper implements Func1 {
  private final RxInfoFragment fragment;
  private final List items;

  private RxInfoUserCreationMapper(final RxInfoFragment fragment, final List items) {
    this.fragment = fragment;
    this.items = items;
  }

  public static Func1 create(final RxInfoFragment fragment, final List items) {
    return new RxInfoUserCreationMapper(fragment, items);
  }

  @Override
  public Object call(Object object) {
    return this.fragment.removeSavedPrescriptions(this.items, (UserCreationResponse) object);
  }
}
