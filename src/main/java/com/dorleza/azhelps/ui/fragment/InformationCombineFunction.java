/*
 * Shared stateless FuncN that passes its whole argument array to InformationFragment.combineValues
 * and returns that result unchanged; one instance serves all callers because it holds no fields.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.FuncN;

final class InformationCombineFunction implements FuncN {
  private static final InformationCombineFunction INSTANCE = new InformationCombineFunction();

  private InformationCombineFunction() {
  }

  public static FuncN getInstance() {
      return INSTANCE;
  }

  @Override
  public Object call(Object[] values) {
    return InformationFragment.combineValues(values);
  }
}
