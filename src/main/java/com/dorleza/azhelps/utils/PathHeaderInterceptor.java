/*
 * OkHttp interceptor that sets one fixed header on each request whose full URL string starts with
 * pathPrefix, or on every request when pathPrefix is null; other requests pass through unchanged.
 */
package com.dorleza.azhelps.utils;

import java.io.IOException;

public class PathHeaderInterceptor implements okhttp3.Interceptor {
    private final String headerValue;
    private final String headerName;
    private final String pathPrefix;

    public PathHeaderInterceptor(String name, String value, String pathPrefix) {
        this.headerValue = value;
        this.headerName = name;
        this.pathPrefix = pathPrefix;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        String path = chain.request().url().toString();
        // The prefix is compared against the whole URL, scheme and host included, not against the
        // path alone.
        if (pathPrefix != null && !path.startsWith(pathPrefix)) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request()
                .newBuilder()
                .header(headerName, headerValue)
                .build());
    }
}
