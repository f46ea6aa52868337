package com.dorleza.azhelps.utils;

import java.io.IOException;

/**
 * Adds one fixed header to requests.
 */
public class PathHeaderInterceptor implements e.t {
    private final String headerValue;
    private final String headerName;
    private final String pathPrefix;

    public PathHeaderInterceptor(String name, String value, String pathPrefix) {
        this.headerValue = value;
        this.headerName = name;
        this.pathPrefix = pathPrefix;
    }

    @Override
    public e.ab a(e.t.a_2 chain) throws IOException {
        String path = chain.a().a().toString();
        // When the path string does not start with pathPrefix, the request passes through
        // unchanged. A null prefix adds the header to every request.
        if (pathPrefix != null && !path.startsWith(pathPrefix)) {
            return chain.a(chain.a());
        }
        return chain.a(chain.a()
                .e()
                .a(headerName, headerValue)
                .a());
    }
}
