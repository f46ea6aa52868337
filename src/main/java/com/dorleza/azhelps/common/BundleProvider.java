/*
 * Contract for any object that can hand over an Android Bundle.
 */
package com.dorleza.azhelps.common;

import android.os.Bundle;

public interface BundleProvider {
  Bundle getBundle();
}
