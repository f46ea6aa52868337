/*
 * Single-method contract for objects that expose a reset operation.
 */
package com.dorleza.azhelps.common;

public interface Resettable {
  void reset();
}
