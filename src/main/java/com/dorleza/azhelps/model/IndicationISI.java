/*
 * Pairs an indication with an ISI URL. Gson reads it from JSON under the keys indication and
 * isi_url, and Realm stores it as a RealmObject with no primary key.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.IndicationISIRealmProxyInterface;

public class IndicationISI extends RealmObject implements IndicationISIRealmProxyInterface {

    @SerializedName("indication")
    private String indication;
    @SerializedName("isi_url")
    private String isiUrl;

    /**
     * No-argument constructor required by Realm; Gson can also create instances through it.
     */
    public IndicationISI() {}

    /**
     * Assigns the fields directly rather than through the setters, which route via realmSet$. On a
     * freshly created unmanaged object, both paths end in the same fields.
     */
    public IndicationISI(String indication, String isiUrl) {
        this.indication = indication;
        this.isiUrl = isiUrl;
    }

    public String getIndication() {
        return realmGet$indication();
    }

    public String getIsiUrl() {
        return realmGet$isiUrl();
    }

    @Override
    public String realmGet$indication() {
        return indication;
    }

    @Override
    public String realmGet$isiUrl() {
        return isiUrl;
    }

    @Override
    public void realmSet$indication(String indication) {
        this.indication = indication;
    }

    @Override
    public void realmSet$isiUrl(String isiUrl) {
        this.isiUrl = isiUrl;
    }

    public void setIndication(String indication) {
        realmSet$indication(indication);
    }

    public void setIsiUrl(String isiUrl) {
        realmSet$isiUrl(isiUrl);
    }

}
