/*
 * Retrofit interface for medication content: a GET returns the medication list as an Observable,
 * and a POST sends a reimbursement as the JSON body and yields one response as a Single.
 */
package com.dorleza.azhelps.api;

import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.middleware.MiddlewareReimbursement;
import com.dorleza.azhelps.model.middleware.MiddlewareResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

public interface MedicationApi {

    @GET("v1/content/medicationsV2")
    Observable<List<Medication>> getMedications();

    @POST("v1/mail_order_reimbursement")
    Single<MiddlewareResponse> submitMailOrderReimbursement(@Body MiddlewareReimbursement reimbursement);
}
