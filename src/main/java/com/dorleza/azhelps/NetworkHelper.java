package com.dorleza.azhelps;

import android.content.Context;

import okhttp3.Interceptor;

public class NetworkHelper {

  /**
   * Does nothing.
   *
   * @param context application context
   */
  public static void initialize(Context context) {
  }

  /**
   * Returns an interceptor that passes each request on unchanged.
   */
  public static Interceptor getInterceptor() {
    // Every call returns one shared, stateless instance.
    return PassThroughInterceptor.getInstance();
  }

}
