/*
 * Carries the server's reply to user creation as Gson-mapped fields: the consumer and user ids, a
 * message, the enrollment flag and savings card details. It is a plain class, not a Realm object.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

public class UserCreationResponse {
    /**
     * Same JSON key as User's azConsumerId, so the value can be copied across.
     */
    @SerializedName("AZConsumerId")
    private String azConsumerId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("message")
    private String message;
    /**
     * Primitive, so it reads false when the reply omits the key.
     */
    @SerializedName("enrollment")
    private boolean enrollment;
    /**
     * Null when the reply has no savingsCard object.
     */
    @SerializedName("savingsCard")
    private UserCreationSavingsCard savingsCard;

    public String getAzConsumerId() {
        return azConsumerId;
    }

    public String getMessage() {
        return message;
    }

    public UserCreationSavingsCard getSavingsCard() {
        return savingsCard;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnrollment() {
        return enrollment;
    }

    public void setAzConsumerId(String azConsumerId) {
        this.azConsumerId = azConsumerId;
    }

    public void setEnrollment(boolean enrollment) {
        this.enrollment = enrollment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSavingsCard(UserCreationSavingsCard savingsCard) {
        this.savingsCard = savingsCard;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
