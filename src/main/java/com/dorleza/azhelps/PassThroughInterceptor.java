/*
 * Singleton OkHttp interceptor that passes each request to the rest of the chain unchanged and
 * returns its response. NetworkHelper.getInterceptor hands out the shared instance.
 */
package com.dorleza.azhelps;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

final class PassThroughInterceptor implements Interceptor {

  private static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

  private PassThroughInterceptor() {
  }

  public static Interceptor getInstance() {
    return INSTANCE;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
