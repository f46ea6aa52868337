/*
 * Retrofit interface for three medication refill GET calls, each sending the member id and
 * medication id as the memberID and medication query parameters.
 */
package com.dorleza.azhelps.api;

import com.dorleza.azhelps.model.MedicationRefillResponse;
import com.dorleza.azhelps.model.RefillStatus;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RefillApi {

    @GET("v1/content/medication_refill_check")
    Observable<MedicationRefillResponse> getRefill(@Query("memberID") String memberId, @Query("medication") String medicationId);

    /**
     * The order result is typed as a plain string-to-string map rather than a model class.
     */
    @GET("v1/content/medication_refill_order")
    Observable<Map<String,String>> getRefillOrder(@Query("memberID") String memberId, @Query("medication") String medicationId);

    @GET("v1/content/medication_refill_status")
    Observable<RefillStatus> getRefillStatus(@Query("memberID") String memberId, @Query("medication") String medicationId);
}
