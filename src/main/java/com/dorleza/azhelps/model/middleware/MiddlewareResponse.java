/*
 * Gson model holding the message text of a middleware response.
 */
package com.dorleza.azhelps.model.middleware;

import com.google.gson.annotations.SerializedName;

public class MiddlewareResponse {
    @SerializedName(value = "message")
    String message;

}
