/*
 * MiddlewareUser is a Gson-mapped data holder: each @SerializedName key gives the JSON field name
 * a field is read from or written to. createFrom builds one from the Realm-stored User plus every
 * Prescription whose azMedication is set, and emits it through an RxJava Observable. It is also
 * Parcelable, so Android components can pass it in a Bundle or Intent; writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order. pskwId is mapped and
 * parceled, but createFrom never fills it.
 */
package com.dorleza.azhelps.model.middleware;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorleza.azhelps.model.CommunicationOption;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.utils.RealmListConverter;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class MiddlewareUser implements Parcelable {
    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "AZConsumerId")
    private String azConsumerId;

    @SerializedName(value = "pskw_id")
    private String pskwId;

    @SerializedName(value = "first_name")
    private String firstName;

    @SerializedName(value = "last_name")
    private String lastName;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "zipcode")
    private String zipCode;

    @SerializedName(value = "birthday")
    private String dateOfBirth;

    /**
     * Boxed Boolean, unlike the primitive flags below, so it can hold null when the value is
     * unknown; the Parcel code uses writeValue/readValue to carry that null across.
     */
    @SerializedName(value = "is_patient")
    private Boolean isPatient;

    @SerializedName(value = "first_time_on_az_medication")
    private Boolean isFirstTimeOnAzMedications;

    @SerializedName(value = "healthcare_coverage")
    private String healthCoverage;

    @SerializedName(value = "az_prescriptions_pickup")
    private String pharmacyPreference;

    @SerializedName(value = "communication_option_selected")
    private List<CommunicationOption> communicationOptions;

    /**
     * Primitive flag: if the JSON key is absent, Gson leaves it at the default false, and it is
     * parceled as a single byte.
     */
    @SerializedName(value = "has_opted_to_receive_notifications")
    private boolean hasOptedToReceiveNotifications;

    /**
     * Gson matches this key literally, so its spelling must stay as it is for the value to map.
     */
    @SerializedName(value = "has_opted_for_auto_refil")
    private boolean hasOptedForAutoRefill;

    /**
     * Stays null when the stored User has no savings card; writeParcelable and readParcelable
     * carry that null through a Parcel.
     */
    @SerializedName(value = "savings_card")
    private MiddlewareSavingsCard savingsCard;

    @SerializedName(value = "medications")
    private List<MiddlewareMedicationSelection> medications;

    @SerializedName(value = "AddressLine1")
    private String address1;

    @SerializedName(value = "AddressLine2")
    private String address2;

    @SerializedName(value = "PhoneNumber")
    private String phone;

    @SerializedName(value = "PhoneType")
    private String phoneType;

    @SerializedName(value = "Country")
    private String country;

    @SerializedName(value = "City")
    private String city;

    @SerializedName(value = "State")
    private String state;

    /**
     * Parceled as one byte, and read through two getters below that return the same value.
     */
    @SerializedName(value = "default_communication_option_selected")
    private boolean defaultCommunicationOptionsSelected;

    @SerializedName(value = "ga_id")
    private String googleAnalyticsId;

    /**
     * Observable.defer delays the Realm queries until subscription, so each subscriber gets a
     * fresh snapshot rather than one taken when createFrom is called. subscribeOn(mainThread) runs
     * that body on the main thread. Realm instances are confined to the thread that opened them,
     * so the realm passed in must belong to the main thread. The Observable emits one
     * MiddlewareUser and completes.
     */
    public static Observable<MiddlewareUser> createFrom(Realm realm) {
        return Observable.defer(() -> {
            // Precondition: a User row must exist. findFirst returns null when there is none, and
            // the first getter call below then throws.
            User user = realm.where(User.class).findFirst();
            // Only prescriptions with a non-null azMedication are kept. The same result set feeds
            // both the medication list and the communication options, so both are built from the
            // same prescriptions.
            RealmResults prescriptions = realm.where(Prescription.class)
                    .isNotNull("azMedication")
                    .findAll();

            // Every field not set below keeps its default; pskwId stays null.
            MiddlewareUser middlewareUser = new MiddlewareUser();
            middlewareUser.setGoogleAnalyticsId(user.getGoogleAnalyticsId());
            middlewareUser.setId(user.getServerId());
            middlewareUser.setAzConsumerId(user.getAzConsumerId());
            middlewareUser.setFirstName(user.getFirstName());
            middlewareUser.setLastName(user.getLastName());
            middlewareUser.setGender(user.getGender());
            middlewareUser.setEmail(user.getEmail());
            middlewareUser.setZipCode(user.getZipCode());
            middlewareUser.setDateOfBirth(user.getDateOfBirth());
            middlewareUser.setIsPatient(user.isPatient());
            middlewareUser.setIsFirstTimeOnAzMedications(user.isFirstTimeOnAzMedications());
            middlewareUser.setHealthCoverage(user.getHealthCoverage());
            middlewareUser.setPharmacyPreference(user.getPharmacyPreference());
            middlewareUser.setHasOptedToReceiveNotifications(user.isHasOptedToReceiveNotifications());
            middlewareUser.setHasOptedForAutoRefill(user.isHasOptedForAutoRefill());

            // Without this check createFrom would be handed a null card; skipping it leaves
            // savingsCard null instead.
            if (user.getSavingsCard() != null) {
                middlewareUser.setSavingsCard(MiddlewareSavingsCard.createFrom(user.getSavingsCard()));
            }

            middlewareUser.setMedications(MiddlewareMedicationSelection.createFrom(prescriptions));
            middlewareUser.setAddress1(user.getAddress1());
            middlewareUser.setAddress2(user.getAddress2());
            middlewareUser.setCountry(user.getCountry());
            middlewareUser.setState(user.getState());
            middlewareUser.setCity(user.getCity());
            middlewareUser.setPhone(user.getPhone());
            middlewareUser.setPhoneType(user.getPhoneType());
            middlewareUser.setDefaultCommunicationOptionsSelected(user.getDefaultCommunicationOptionsSelected());
            // The stored communication options form a Realm list; they are flattened to plain
            // Strings before being combined with the prescriptions into CommunicationOption
            // objects.
            middlewareUser.setCommunicationOptions(CommunicationOption.createFrom(prescriptions,
                    RealmListConverter.realmListToStrings(user.getCommunicationOptions())));

            // Wraps the finished object so the deferred factory returns an Observable that emits
            // just this one value.
            return Observable.just(middlewareUser);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gives Gson and createFrom an empty instance to fill; object fields start as null and
     * primitive flags as false.
     */
    public MiddlewareUser() { }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAzConsumerId() {
        return azConsumerId;
    }

    public void setAzConsumerId(String azConsumerId) {
        this.azConsumerId = azConsumerId;
    }

    public String getPskwId() {
        return pskwId;
    }

    public void setPskwId(String pskwId) {
        this.pskwId = pskwId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Returns the boxed value, which can be null; unboxing it straight into a boolean would then
     * throw a NullPointerException.
     */
    public Boolean isPatient() {
        return isPatient;
    }

    public void setIsPatient(Boolean isPatient) {
        this.isPatient = isPatient;
    }

    /**
     * Same null caveat as isPatient: the value is boxed and may be absent.
     */
    public Boolean isFirstTimeOnAzMedications() {
        return isFirstTimeOnAzMedications;
    }

    public void setIsFirstTimeOnAzMedications(Boolean isFirstTimeOnAzMedications) {
        this.isFirstTimeOnAzMedications = isFirstTimeOnAzMedications;
    }

    public String getHealthCoverage() {
        return healthCoverage;
    }

    public void setHealthCoverage(String healthCoverage) {
        this.healthCoverage = healthCoverage;
    }

    public String getPharmacyPreference() {
        return pharmacyPreference;
    }

    public void setPharmacyPreference(String pharmacyPreference) {
        this.pharmacyPreference = pharmacyPreference;
    }

    public List<CommunicationOption> getCommunicationOptions() {
        return communicationOptions;
    }

    public void setCommunicationOptions(List<CommunicationOption> communicationOptions) {
        this.communicationOptions = communicationOptions;
    }

    public boolean isHasOptedToReceiveNotifications() {
        return hasOptedToReceiveNotifications;
    }

    public void setHasOptedToReceiveNotifications(boolean hasOptedToReceiveNotifications) {
        this.hasOptedToReceiveNotifications = hasOptedToReceiveNotifications;
    }

    public boolean isHasOptedForAutoRefill() {
        return hasOptedForAutoRefill;
    }

    public void setHasOptedForAutoRefill(boolean hasOptedForAutoRefill) {
        this.hasOptedForAutoRefill = hasOptedForAutoRefill;
    }

    public MiddlewareSavingsCard getSavingsCard() {
        return savingsCard;
    }

    public void setSavingsCard(MiddlewareSavingsCard savingsCard) {
        this.savingsCard = savingsCard;
    }

    public List<MiddlewareMedicationSelection> getMedications() {
        return medications;
    }

    public void setMedications(List<MiddlewareMedicationSelection> medications) {
        this.medications = medications;
    }

    public String getGoogleAnalyticsId() {
        return googleAnalyticsId;
    }

    public void setGoogleAnalyticsId(String googleAnalyticsId) {
        this.googleAnalyticsId = googleAnalyticsId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the same field as getDefaultCommunicationOptionsSelected, so either name gives the
     * same value.
     */
    public boolean isDefaultCommunicationOptionsSelected() {
        return defaultCommunicationOptionsSelected;
    }

    public boolean getDefaultCommunicationOptionsSelected() {
        return defaultCommunicationOptionsSelected;
    }

    public void setDefaultCommunicationOptionsSelected(boolean defaultCommunicationOptionsSelected) {
        this.defaultCommunicationOptionsSelected = defaultCommunicationOptionsSelected;
    }

    /**
     * A Parcel is positional with no field names, so reads must follow writeToParcel's write order
     * one for one. For example, swapping the address1 and address2 reads would silently swap the
     * two values instead of failing.
     */
    protected MiddlewareUser(Parcel in) {
        id = in.readString();
        azConsumerId = in.readString();
        pskwId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        email = in.readString();
        zipCode = in.readString();
        dateOfBirth = in.readString();
        // readValue reads the type tag written by writeValue and returns a Boolean or null, so an
        // unknown patient status survives the round trip.
        isPatient = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFirstTimeOnAzMedications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        healthCoverage = in.readString();
        pharmacyPreference = in.readString();
        // Returns null if writeTypedList was given a null list; otherwise each element is rebuilt
        // through CommunicationOption.CREATOR.
        communicationOptions = in.createTypedArrayList(CommunicationOption.CREATOR);
        // Any nonzero byte counts as true, matching the 0x01/0x00 written in writeToParcel.
        hasOptedToReceiveNotifications = in.readByte() != 0x00;
        hasOptedForAutoRefill = in.readByte() != 0x00;
        // The class loader lets Parcel find MiddlewareSavingsCard's CREATOR; a null written card
        // comes back as null.
        savingsCard = in.readParcelable(MiddlewareSavingsCard.class.getClassLoader());
        medications = in.createTypedArrayList(MiddlewareMedicationSelection.CREATOR);
        address1 = in.readString();
        address2 = in.readString();
        phone = in.readString();
        phoneType = in.readString();
        country = in.readString();
        city = in.readString();
        state = in.readString();
        // The last flag byte sits between state and googleAnalyticsId because that is where
        // writeToParcel puts it.
        defaultCommunicationOptionsSelected = in.readByte() != 0x00;
        googleAnalyticsId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; adding a field
        // means adding it at the same position in both places.
        dest.writeString(id);
        dest.writeString(azConsumerId);
        dest.writeString(pskwId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeString(email);
        dest.writeString(zipCode);
        dest.writeString(dateOfBirth);
        // writeValue adds a type tag, so null Boolean values are kept, which writeByte could not
        // do.
        dest.writeValue(isPatient);
        dest.writeValue(isFirstTimeOnAzMedications);
        dest.writeString(healthCoverage);
        dest.writeString(pharmacyPreference);
        dest.writeTypedList(communicationOptions);
        // Primitive flags are encoded as one byte each: 0x01 for true, 0x00 for false.
        dest.writeByte((byte) (hasOptedToReceiveNotifications ? 0x01 : 0x00));
        dest.writeByte((byte) (hasOptedForAutoRefill ? 0x01 : 0x00));
        // Passes the caller's flags through to the nested card's own writeToParcel.
        dest.writeParcelable(savingsCard, flags);
        // Each medication is written through its own writeToParcel; a null list is written as null
        // and read back as null.
        dest.writeTypedList(medications);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(phone);
        dest.writeString(phoneType);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeByte((byte) (defaultCommunicationOptionsSelected ? 0x01 : 0x00));
        dest.writeString(googleAnalyticsId);
    }

    @SuppressWarnings("unused")
    public static final Creator<MiddlewareUser> CREATOR = new Creator<MiddlewareUser>() {
        @Override
        public MiddlewareUser createFromParcel(Parcel in) {
            return new MiddlewareUser(in);
        }

        @Override
        public MiddlewareUser[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new MiddlewareUser[size];
        }
    };
}
