/*
 * Retrofit interface for user accounts and savings: registration and update send user bodies, two
 * GETs look up savings history and total by savings card member id, and enrollment posts to a
 * member path.
 */
package com.dorleza.azhelps.api;

import com.dorleza.azhelps.model.Enrollment;
import com.dorleza.azhelps.model.SavingsHistory;
import com.dorleza.azhelps.model.TotalSavingsAmount;
import com.dorleza.azhelps.model.UserCreationResponse;
import com.dorleza.azhelps.model.middleware.MiddlewareUpdateUser;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface UserApi {

    @POST("v1/users")
    Single<UserCreationResponse> registerUser(@Body MiddlewareUser user);

    /**
     * userServerId fills the path segment; the update comes back as an Observable, while
     * registration uses a Single.
     */
    @PUT("v1/users/{userServerId}")
    Observable<UserCreationResponse> updateUser(@Path("userServerId") String userServerId,
                                                @Body MiddlewareUpdateUser user);

    @GET("v1/savings/savings_card_history")
    Observable<List<SavingsHistory>> getSavingsCardHistory(@Query("savings_card_member_id") String savingsMemberId);

    @GET("v1/savings/total_savings_amount")
    Observable<TotalSavingsAmount> getTotalSavingsAmount(@Query("savings_card_member_id") String savingsMemberId);

    /**
     * Typing the result as Response<Void> lets callers read the status code, since no body is
     * parsed; non-2xx replies arrive as responses rather than errors.
     */
    @POST("v1/enroll/{memberId}")
    Observable<Response<Void>> enroll(@Path("memberId") String id,
                                      @Body Enrollment enrollment);

}
