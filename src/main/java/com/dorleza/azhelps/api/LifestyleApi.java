/*
 * Retrofit interface declaring one GET call that delivers the lifestyle article response as an
 * Observable.
 */
package com.dorleza.azhelps.api;

import com.dorleza.azhelps.model.LifestyleResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface LifestyleApi {

  @GET("v1/content/mobile_app_articles")
  Observable<LifestyleResponse> getLifestyleArticles();
}
