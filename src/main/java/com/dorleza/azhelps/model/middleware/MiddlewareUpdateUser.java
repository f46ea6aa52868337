/*
 * Gson request model that pairs a user with a map of field updates.
 */
package com.dorleza.azhelps.model.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MiddlewareUpdateUser{
    @SerializedName(value = "updates")
    HashMap<Object, Object> updates;
    @SerializedName(value = "user")
    MiddlewareUser user;

    public HashMap<Object, Object> getUpdates() {
        return updates;
    }

    public MiddlewareUser getUser() {
        return user;
    }

    public void setUpdates(Map<?, ?> updates) {
        // Copies the entries into a new HashMap, so later changes to the caller's map do not show
        // here; a null map throws NullPointerException.
        this.updates = new HashMap<>(updates);
    }

    public void setUser(MiddlewareUser user) {
        this.user = user;
    }
}
