package com.dorleza.azhelps;

import e.ab;
import e.t;

import java.io.IOException;

/**
 * Stateless, so a single shared instance can serve every caller.
 */
final class PassThroughInterceptor implements t {

  private static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

  private PassThroughInterceptor() {
  }

  public static t getInstance() {
    return INSTANCE;
  }

  @Override
  public ab a(t.a_2 chain) throws IOException {
    // Proceeds with the chain's own request, unaltered.
    return chain.a(chain.a());
  }
}
