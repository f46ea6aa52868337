/*
 * Holds one user's profile as a Realm-persisted object that Gson also fills from server JSON,
 * mapping each JSON key through @SerializedName onto a field. Fields with no @SerializedName
 * (registration and visit flags, pin, userId, lockedDate) carry no explicit JSON key and hold
 * app-side state. Every public getter and setter goes through a matching realmGet$/realmSet$
 * method, so Realm can route reads and writes to the database. The static helpers turn the raw
 * coverage and pharmacy strings into enum values and decide from them, the consumer id and the
 * savings card whether registration succeeded.
 */
package com.dorleza.azhelps.model;

import android.text.TextUtils;

import com.dorleza.azhelps.realm.RealmString;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Implements Realm's proxy interface so each persisted field has a realmGet$/realmSet$ pair that a
 * managed proxy can override.
 */
public class User extends RealmObject implements UserRealmProxyInterface {
    /**
     * Filled from the server's "id" key and kept apart from userId, which is the local primary key
     * and is never set by an explicit JSON key.
     */
    @SerializedName("id")
    private String serverId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("birthday")
    private String dateOfBirth;
    /**
     * Raw text, turned into a PharmacyPreference only by the static getPharmacyPreference(User).
     */
    @SerializedName("az_prescriptions_pickup")
    private String pharmacyPreference;
    /**
     * Primitive, so it reads false when the JSON omits the key.
     */
    @SerializedName("default_communication_option_selected")
    private boolean defaultCommunicationOptionsSelected;
    /**
     * Linked list of wrapped strings, since a Realm list cannot hold plain String elements here.
     */
    @SerializedName("communication_option_selected")
    private RealmList<RealmString> communicationOptions;
    /**
     * Raw coverage text; getHealthCareCoverage(User) matches it against the enum's string forms.
     */
    @SerializedName("healthcare_coverage")
    private String healthCoverage;
    /**
     * Linked object whose presence alone decides registration success for users not on the
     * MEDICARE_MEDICAID coverage.
     */
    @SerializedName("savings_card")
    private SavingsCard savingsCard;
    /**
     * Only null versus non-null matters to isRegistrationASuccess; an empty string still counts as
     * present.
     */
    @SerializedName("AZConsumerId")
    private String azConsumerId;
    @SerializedName("AddressLine1")
    private String address1;
    @SerializedName("AddressLine2")
    private String address2;
    @SerializedName("City")
    private String city;
    @SerializedName("Country")
    private String country;
    @SerializedName("gender")
    private String gender;
    /**
     * Boxed Boolean, so it is null when the key is absent or null; callers that unbox it must
     * handle that case.
     */
    @SerializedName("first_time_on_az_medication")
    private Boolean isFirstTimeOnAzMedications;
    @SerializedName("has_opted_for_auto_refil")
    private boolean hasOptedForAutoRefill;
    @SerializedName("has_opted_to_receive_notifications")
    private boolean hasOptedToReceiveNotifications;
    @SerializedName("State")
    private String state;
    @SerializedName("zipcode")
    private String zipCode;
    @SerializedName("PhoneNumber")
    private String phone;
    @SerializedName("PhoneType")
    private String phoneType;
    @SerializedName("ga_id")
    private String googleAnalyticsId;
    /**
     * Boxed like isFirstTimeOnAzMedications, so null means the server gave no value.
     */
    @SerializedName("is_patient")
    private Boolean isPatient;
    /**
     * Flags from here to pin have no explicit JSON key and are set by app code through the
     * setters.
     */
    private boolean didCompleteRegistration;
    private boolean didVisitMailOrderReimbursement;
    private boolean didVisitReminders;
    private boolean enrollment;
    private boolean showRegistrationErrorPage;
    private String pin;
    /**
     * Primary key, so Realm keeps at most one stored User per userId value.
     */
    @PrimaryKey
    private String userId;
    /**
     * Nullable Long; no unit is fixed by this class.
     */
    private Long lockedDate;

    /**
     * Starts from INVALID and keeps it when the raw string is null, empty or matches no constant;
     * otherwise takes the first constant whose string form is exactly equal, case included.
     * Example: a stored value differing only in letter case still yields INVALID. The user
     * argument must not be null.
     */
    public static HealthCareCoverage getHealthCareCoverage(User user) {
        HealthCareCoverage healthCoverage = HealthCareCoverage.INVALID;
        String healthCoverageRaw = user.getHealthCoverage();
        if (!TextUtils.isEmpty(healthCoverageRaw)) {
            // Linear scan in declaration order; the break stops at the first equal string form.
            for (HealthCareCoverage coverage : HealthCareCoverage.values()) {
                if (coverage.getStringRepresentation().equals(healthCoverageRaw)) {
                    healthCoverage = coverage;
                    break;
                }
            }
        }

        return healthCoverage;
    }

    /**
     * Unlike the coverage lookup, the fallback is BOTH_RETAIL_MAIL_ORDER_PHARMACY, not an invalid
     * marker, so a missing or unknown value reads as both pharmacy types.
     */
    public static PharmacyPreference getPharmacyPreference(User user) {
        PharmacyPreference pharmacyPreference = PharmacyPreference.BOTH_RETAIL_MAIL_ORDER_PHARMACY;

        String pharmacyPreferenceRaw = user.getPharmacyPreference();
        if (!TextUtils.isEmpty(pharmacyPreferenceRaw)) {
            for (PharmacyPreference preference : PharmacyPreference.values()) {
                if (preference.getStringRepresentation().equals(pharmacyPreferenceRaw)) {
                    pharmacyPreference = preference;
                    break;
                }
            }
        }

        return pharmacyPreference;
    }

    /**
     * Success needs a non-null consumer id plus either MEDICARE_MEDICAID coverage or a savings
     * card. Trace: id set, coverage string unknown so INVALID, savings card null, which gives
     * false; the same user with a savings card gives true.
     */
    public static boolean isRegistrationASuccess(User user) {
        boolean success = false;
        if (user.getAzConsumerId() != null) {
            // MEDICARE_MEDICAID coverage alone is enough and skips the savings card check.
            if (getHealthCareCoverage(user) == HealthCareCoverage.MEDICARE_MEDICAID) {
                success = true;
            } else if (user.getSavingsCard() != null) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Public getters read through realmGet$ rather than the field, so on a managed proxy the
     * override reads the database instead of this field.
     */
    public String getAddress1() {
        return realmGet$address1();
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public String getAzConsumerId() {
        return realmGet$azConsumerId();
    }

    public String getCity() {
        return realmGet$city();
    }

    /**
     * Returns the list object itself, not a copy; on an unmanaged user it is null until set or
     * filled by Gson.
     */
    public RealmList<RealmString> getCommunicationOptions() {
        return realmGet$communicationOptions();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public String getDateOfBirth() {
        return realmGet$dateOfBirth();
    }

    /**
     * Primitive boolean that reads false when the JSON omitted the key.
     */
    public boolean getDefaultCommunicationOptionsSelected() {
        return realmGet$defaultCommunicationOptionsSelected();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public String getGoogleAnalyticsId() {
        return realmGet$googleAnalyticsId();
    }

    public String getHealthCoverage() {
        return realmGet$healthCoverage();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    /**
     * May return null when no locked date was ever stored.
     */
    public Long getLockedDate() {
        return realmGet$lockedDate();
    }

    public String getPharmacyPreference() {
        return realmGet$pharmacyPreference();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getPhoneType() {
        return realmGet$phoneType();
    }

    public String getPin() {
        return realmGet$pin();
    }

    /**
     * Null means no savings card is linked, which isRegistrationASuccess treats as failure unless
     * coverage is MEDICARE_MEDICAID.
     */
    public SavingsCard getSavingsCard() {
        return realmGet$savingsCard();
    }

    public String getServerId() {
        return realmGet$serverId();
    }

    public String getState() {
        return realmGet$state();
    }

    /**
     * Primary key value; null until assigned.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public boolean isDidCompleteRegistration() {
        return realmGet$didCompleteRegistration();
    }

    public boolean isDidVisitMailOrderReimbursement() {
        return realmGet$didVisitMailOrderReimbursement();
    }

    public boolean isDidVisitReminders() {
        return realmGet$didVisitReminders();
    }

    public boolean isEnrollment() {
        return realmGet$enrollment();
    }

    /**
     * May return null; unboxing it straight into a boolean throws a NullPointerException.
     */
    public Boolean isFirstTimeOnAzMedications() {
        return realmGet$isFirstTimeOnAzMedications();
    }

    public boolean isHasOptedForAutoRefill() {
        return realmGet$hasOptedForAutoRefill();
    }

    public boolean isHasOptedToReceiveNotifications() {
        return realmGet$hasOptedToReceiveNotifications();
    }

    /**
     * Same null rule as isFirstTimeOnAzMedications.
     */
    public Boolean isPatient() {
        return realmGet$isPatient();
    }

    public boolean isShowRegistrationErrorPage() {
        return realmGet$showRegistrationErrorPage();
    }

    /**
     * Each realmGet$ returns the plain field, which only holds data on an unmanaged instance.
     */
    @Override
    public String realmGet$address1() {
        return address1;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    @Override
    public String realmGet$azConsumerId() {
        return azConsumerId;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    /**
     * Raw RealmList in the signature, so the element type is not checked here.
     */
    @Override
    public RealmList realmGet$communicationOptions() {
        return communicationOptions;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$dateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public boolean realmGet$defaultCommunicationOptionsSelected() {
        return defaultCommunicationOptionsSelected;
    }

    @Override
    public boolean realmGet$didCompleteRegistration() {
        return didCompleteRegistration;
    }

    @Override
    public boolean realmGet$didVisitMailOrderReimbursement() {
        return didVisitMailOrderReimbursement;
    }

    @Override
    public boolean realmGet$didVisitReminders() {
        return didVisitReminders;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$enrollment() {
        return enrollment;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$googleAnalyticsId() {
        return googleAnalyticsId;
    }

    @Override
    public boolean realmGet$hasOptedForAutoRefill() {
        return hasOptedForAutoRefill;
    }

    @Override
    public boolean realmGet$hasOptedToReceiveNotifications() {
        return hasOptedToReceiveNotifications;
    }

    @Override
    public String realmGet$healthCoverage() {
        return healthCoverage;
    }

    @Override
    public Boolean realmGet$isFirstTimeOnAzMedications() {
        return isFirstTimeOnAzMedications;
    }

    @Override
    public Boolean realmGet$isPatient() {
        return isPatient;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public Long realmGet$lockedDate() {
        return lockedDate;
    }

    @Override
    public String realmGet$pharmacyPreference() {
        return pharmacyPreference;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$phoneType() {
        return phoneType;
    }

    @Override
    public String realmGet$pin() {
        return pin;
    }

    @Override
    public SavingsCard realmGet$savingsCard() {
        return savingsCard;
    }

    @Override
    public String realmGet$serverId() {
        return serverId;
    }

    @Override
    public boolean realmGet$showRegistrationErrorPage() {
        return showRegistrationErrorPage;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    /**
     * Each realmSet$ only assigns the field; the public setters call these so a managed proxy can
     * redirect the write.
     */
    @Override
    public void realmSet$address1(String address1) {
        this.address1 = address1;
    }

    @Override
    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    @Override
    public void realmSet$azConsumerId(String azConsumerId) {
        this.azConsumerId = azConsumerId;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    /**
     * Accepts a raw RealmList, so a list of any element type compiles here.
     */
    @Override
    public void realmSet$communicationOptions(RealmList communicationOptions) {
        this.communicationOptions = communicationOptions;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$dateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public void realmSet$defaultCommunicationOptionsSelected(boolean defaultCommunicationOptionsSelected) {
        this.defaultCommunicationOptionsSelected = defaultCommunicationOptionsSelected;
    }

    @Override
    public void realmSet$didCompleteRegistration(boolean didCompleteRegistration) {
        this.didCompleteRegistration = didCompleteRegistration;
    }

    @Override
    public void realmSet$didVisitMailOrderReimbursement(boolean didVisitMailOrderReimbursement) {
        this.didVisitMailOrderReimbursement = didVisitMailOrderReimbursement;
    }

    @Override
    public void realmSet$didVisitReminders(boolean didVisitReminders) {
        this.didVisitReminders = didVisitReminders;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$enrollment(boolean enrollment) {
        this.enrollment = enrollment;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$googleAnalyticsId(String googleAnalyticsId) {
        this.googleAnalyticsId = googleAnalyticsId;
    }

    @Override
    public void realmSet$hasOptedForAutoRefill(boolean hasOptedForAutoRefill) {
        this.hasOptedForAutoRefill = hasOptedForAutoRefill;
    }

    @Override
    public void realmSet$hasOptedToReceiveNotifications(boolean hasOptedToReceiveNotifications) {
        this.hasOptedToReceiveNotifications = hasOptedToReceiveNotifications;
    }

    @Override
    public void realmSet$healthCoverage(String healthCoverage) {
        this.healthCoverage = healthCoverage;
    }

    @Override
    public void realmSet$isFirstTimeOnAzMedications(Boolean isFirstTimeOnAzMedications) {
        this.isFirstTimeOnAzMedications = isFirstTimeOnAzMedications;
    }

    @Override
    public void realmSet$isPatient(Boolean isPatient) {
        this.isPatient = isPatient;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$lockedDate(Long lockedDate) {
        this.lockedDate = lockedDate;
    }

    @Override
    public void realmSet$pharmacyPreference(String pharmacyPreference) {
        this.pharmacyPreference = pharmacyPreference;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$phoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    @Override
    public void realmSet$pin(String pin) {
        this.pin = pin;
    }

    @Override
    public void realmSet$savingsCard(SavingsCard savingsCard) {
        this.savingsCard = savingsCard;
    }

    @Override
    public void realmSet$serverId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void realmSet$showRegistrationErrorPage(boolean showRegistrationErrorPage) {
        this.showRegistrationErrorPage = showRegistrationErrorPage;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Setters store values as given, with no checks; the enum lookups decide later how raw strings
     * are read.
     */
    public void setAddress1(String address1) {
        realmSet$address1(address1);
    }

    public void setAddress2(String address2) {
        realmSet$address2(address2);
    }

    public void setAzConsumerId(String azConsumerId) {
        realmSet$azConsumerId(azConsumerId);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setCommunicationOptions(RealmList<RealmString> communicationOptions) {
        realmSet$communicationOptions(communicationOptions);
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public void setDateOfBirth(String dateOfBirth) {
        realmSet$dateOfBirth(dateOfBirth);
    }

    public void setDefaultCommunicationOptionsSelected(boolean defaultCommunicationOptionsSelected) {
        realmSet$defaultCommunicationOptionsSelected(defaultCommunicationOptionsSelected);
    }

    public void setDidCompleteRegistration(boolean didCompleteRegistration) {
        realmSet$didCompleteRegistration(didCompleteRegistration);
    }

    public void setDidVisitMailOrderReimbursement(boolean didVisitMailOrderReimbursement) {
        realmSet$didVisitMailOrderReimbursement(didVisitMailOrderReimbursement);
    }

    public void setDidVisitReminders(boolean didVisitReminders) {
        realmSet$didVisitReminders(didVisitReminders);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setEnrollment(boolean enrollment) {
        realmSet$enrollment(enrollment);
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public void setGoogleAnalyticsId(String googleAnalyticsId) {
        realmSet$googleAnalyticsId(googleAnalyticsId);
    }

    public void setHasOptedForAutoRefill(boolean hasOptedForAutoRefill) {
        realmSet$hasOptedForAutoRefill(hasOptedForAutoRefill);
    }

    public void setHasOptedToReceiveNotifications(boolean hasOptedToReceiveNotifications) {
        realmSet$hasOptedToReceiveNotifications(hasOptedToReceiveNotifications);
    }

    /**
     * No validation: a string matching no coverage constant is stored and later read back as
     * INVALID.
     */
    public void setHealthCoverage(String healthCoverage) {
        realmSet$healthCoverage(healthCoverage);
    }

    public void setIsFirstTimeOnAzMedications(Boolean isFirstTimeOnAzMedications) {
        realmSet$isFirstTimeOnAzMedications(isFirstTimeOnAzMedications);
    }

    public void setIsPatient(Boolean isPatient) {
        realmSet$isPatient(isPatient);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public void setLockedDate(Long lockedDate) {
        realmSet$lockedDate(lockedDate);
    }

    /**
     * Same as coverage: an unknown string is kept and read back as
     * BOTH_RETAIL_MAIL_ORDER_PHARMACY.
     */
    public void setPharmacyPreference(String pharmacyPreference) {
        realmSet$pharmacyPreference(pharmacyPreference);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setPhoneType(String phoneType) {
        realmSet$phoneType(phoneType);
    }

    public void setPin(String pin) {
        realmSet$pin(pin);
    }

    public void setSavingsCard(SavingsCard savingsCard) {
        realmSet$savingsCard(savingsCard);
    }

    public void setServerId(String serverId) {
        realmSet$serverId(serverId);
    }

    public void setShowRegistrationErrorPage(boolean showRegistrationErrorPage) {
        realmSet$showRegistrationErrorPage(showRegistrationErrorPage);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    /**
     * Sets the primary key; a second stored user with the same value would clash with the first.
     */
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setZipCode(String zipCode) {
        realmSet$zipCode(zipCode);
    }
}
