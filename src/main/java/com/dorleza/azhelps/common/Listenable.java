package com.dorleza.azhelps.common;

import rx.c.a_2;

/**
 * Implementers decide when and how often a registered listener is invoked.
 */
public interface Listenable {
  void addListener(a_2 listener);
}
