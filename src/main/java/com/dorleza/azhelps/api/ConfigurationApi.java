/*
 * Retrofit interface whose single GET call fetches general information as one RxJava Single
 * result.
 */
package com.dorleza.azhelps.api;

import com.dorleza.azhelps.model.middleware.MiddlewareGeneralInfo;

import retrofit2.http.GET;

import rx.Single;

public interface ConfigurationApi {

    @GET("v1/content/general_info")
    Single<MiddlewareGeneralInfo> getGeneralInfo();
}
