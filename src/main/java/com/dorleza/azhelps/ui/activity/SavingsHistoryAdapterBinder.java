/*
 * RxJava consumer that pushes each emitted List into the captured SavingsHistoryAdapter through
 * setHistory. The list is passed as a raw List, so element types are not checked here.
 */
package com.dorleza.azhelps.ui.activity;

final class SavingsHistoryAdapterBinder implements rx.functions.Action1 {

  private final com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter adapter;

  private SavingsHistoryAdapterBinder(
      com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter adapter) {
    this.adapter = adapter;
  }

  public static rx.functions.Action1 create(
      com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter adapter) {
    return new SavingsHistoryAdapterBinder(adapter);
  }

  @Override public void call(Object object) {
    adapter.setHistory(((java.util.List) (java.util.List) object));
  }
}
