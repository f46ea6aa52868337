/*
 * Contract for registering an RxJava Action0 callback that takes no arguments.
 */
package com.dorleza.azhelps.common;

import rx.functions.Action0;

public interface Listenable {
  void addListener(Action0 listener);
}
