/*
 * Realm-persisted dosage options filled by Gson: a list of frequency numbers and a list of
 * frequency values, each with a default. Public typed getters and setters delegate to realmGet$
 * and realmSet$ accessors, which Realm's proxy overrides for managed objects; here the accessors
 * use the fields directly. The accessors take and return raw RealmList, so the typed getters hand
 * that list back under the typed signature without a check.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.realm.RealmInteger;
import com.dorleza.azhelps.realm.RealmString;
import com.google.gson.annotations.SerializedName;

import io.realm.DosageInformationRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class DosageInformation extends RealmObject implements DosageInformationRealmProxyInterface {
    /**
     * Candidate frequency numbers, each wrapped in a RealmInteger object so Realm can store them
     * in a list.
     */
    @SerializedName("frequency_number")
    private RealmList<RealmInteger> frequencyNumber;

    /**
     * Default number stored on its own; nothing here checks that it appears in frequencyNumber.
     */
    @SerializedName("frequency_number_default")
    private int frequencyNumberDefault;

    /**
     * Candidate frequency values wrapped as RealmString objects, read from the JSON key
     * frequency_value.
     */
    @SerializedName("frequency_value")
    private RealmList<RealmString> frequencyValues;

    /**
     * Default value, likewise not checked against frequencyValues.
     */
    @SerializedName("frequency_value_default")
    private String frequencyValueDefault;

    public RealmList<RealmInteger> getFrequencyNumber() {
        return realmGet$frequencyNumber();
    }

    public int getFrequencyNumberDefault() {
        return realmGet$frequencyNumberDefault();
    }

    public RealmList<RealmString> getFrequencyValues() {
        return realmGet$frequencyValues();
    }

    public String getFrequencyValueDefault() {
        return realmGet$frequencyValueDefault();
    }

    public void setFrequencyValues(RealmList<RealmString> frequencyValues) {
        realmSet$frequencyValues(frequencyValues);
    }

    public void setFrequencyValueDefault(String frequencyValueDefault) {
        realmSet$frequencyValueDefault(frequencyValueDefault);
    }

    public void setFrequencyNumber(RealmList<RealmInteger> frequencyNumber) {
        realmSet$frequencyNumber(frequencyNumber);
    }

    public void setFrequencyNumberDefault(int frequencyNumberDefault) {
        realmSet$frequencyNumberDefault(frequencyNumberDefault);
    }

    /**
     * Raw RealmList in the proxy-interface signature; callers rely on the typed getter to see
     * RealmInteger elements.
     */
    @Override
    public RealmList realmGet$frequencyNumber() {
        return frequencyNumber;
    }

    @Override
    public void realmSet$frequencyNumber(RealmList frequencyNumber) {
        this.frequencyNumber = frequencyNumber;
    }

    @Override
    public int realmGet$frequencyNumberDefault() {
        return frequencyNumberDefault;
    }

    @Override
    public void realmSet$frequencyNumberDefault(int frequencyNumberDefault) {
        this.frequencyNumberDefault = frequencyNumberDefault;
    }

    @Override
    public RealmList realmGet$frequencyValues() {
        return frequencyValues;
    }

    /**
     * Accepts any RealmList, so the element type is enforced only by the typed setter that calls
     * it.
     */
    @Override
    public void realmSet$frequencyValues(RealmList frequencyValues) {
        this.frequencyValues = frequencyValues;
    }

    @Override
    public String realmGet$frequencyValueDefault() {
        return frequencyValueDefault;
    }

    @Override
    public void realmSet$frequencyValueDefault(String frequencyValueDefault) {
        this.frequencyValueDefault = frequencyValueDefault;
    }
}
