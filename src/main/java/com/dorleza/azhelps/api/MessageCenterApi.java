/*
 * Retrofit GET where the caller supplies the full URL and the Authorization header value, with the
 * reply typed as a String.
 */
package com.dorleza.azhelps.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import rx.Observable;

public interface MessageCenterApi {

    @GET
    Observable<String> getBody(@Url String url, @Header("Authorization") String token);
}
