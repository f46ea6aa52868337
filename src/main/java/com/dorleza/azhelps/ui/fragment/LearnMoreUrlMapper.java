/*
 * Shared stateless Func1 that maps a GeneralInfo emission to the value of getAzHelpsLearnMoreUrl,
 * throwing ClassCastException for any other input type.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.GeneralInfo;

import rx.functions.Func1;

final class LearnMoreUrlMapper implements Func1 {
  private static final LearnMoreUrlMapper INSTANCE = new LearnMoreUrlMapper();

  private LearnMoreUrlMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object info) {
      return ((GeneralInfo)info).getAzHelpsLearnMoreUrl();
  }
}
