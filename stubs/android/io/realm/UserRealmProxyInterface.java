/*
 * Thirty-three accessor pairs with no bodies. isFirstTimeOnAzMedications and isPatient are boxed
 * Booleans and lockedDate is a boxed Long, so these three can be null, while the other flags are
 * primitive booleans. communicationOptions is an untyped RealmList, and savingsCard links to a
 * SavingsCard object.
 */
package io.realm;

import com.dorleza.azhelps.model.SavingsCard;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.User: one realmGet$/realmSet$ pair per stored field.
 */
public interface UserRealmProxyInterface {
    public String realmGet$address1();
    public void realmSet$address1(String address1);
    public String realmGet$address2();
    public void realmSet$address2(String address2);
    public String realmGet$azConsumerId();
    public void realmSet$azConsumerId(String azConsumerId);
    public String realmGet$city();
    public void realmSet$city(String city);
    public RealmList realmGet$communicationOptions();
    public void realmSet$communicationOptions(RealmList communicationOptions);
    public String realmGet$country();
    public void realmSet$country(String country);
    public String realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(String dateOfBirth);
    public boolean realmGet$defaultCommunicationOptionsSelected();
    public void realmSet$defaultCommunicationOptionsSelected(boolean defaultCommunicationOptionsSelected);
    public boolean realmGet$didCompleteRegistration();
    public void realmSet$didCompleteRegistration(boolean didCompleteRegistration);
    public boolean realmGet$didVisitMailOrderReimbursement();
    public void realmSet$didVisitMailOrderReimbursement(boolean didVisitMailOrderReimbursement);
    public boolean realmGet$didVisitReminders();
    public void realmSet$didVisitReminders(boolean didVisitReminders);
    public String realmGet$email();
    public void realmSet$email(String email);
    public boolean realmGet$enrollment();
    public void realmSet$enrollment(boolean enrollment);
    public String realmGet$firstName();
    public void realmSet$firstName(String firstName);
    public String realmGet$gender();
    public void realmSet$gender(String gender);
    public String realmGet$googleAnalyticsId();
    public void realmSet$googleAnalyticsId(String googleAnalyticsId);
    public boolean realmGet$hasOptedForAutoRefill();
    public void realmSet$hasOptedForAutoRefill(boolean hasOptedForAutoRefill);
    public boolean realmGet$hasOptedToReceiveNotifications();
    public void realmSet$hasOptedToReceiveNotifications(boolean hasOptedToReceiveNotifications);
    public String realmGet$healthCoverage();
    public void realmSet$healthCoverage(String healthCoverage);
    public Boolean realmGet$isFirstTimeOnAzMedications();
    public void realmSet$isFirstTimeOnAzMedications(Boolean isFirstTimeOnAzMedications);
    public Boolean realmGet$isPatient();
    public void realmSet$isPatient(Boolean isPatient);
    public String realmGet$lastName();
    public void realmSet$lastName(String lastName);
    public Long realmGet$lockedDate();
    public void realmSet$lockedDate(Long lockedDate);
    public String realmGet$pharmacyPreference();
    public void realmSet$pharmacyPreference(String pharmacyPreference);
    public String realmGet$phone();
    public void realmSet$phone(String phone);
    public String realmGet$phoneType();
    public void realmSet$phoneType(String phoneType);
    public String realmGet$pin();
    public void realmSet$pin(String pin);
    public SavingsCard realmGet$savingsCard();
    public void realmSet$savingsCard(SavingsCard savingsCard);
    public String realmGet$serverId();
    public void realmSet$serverId(String serverId);
    public boolean realmGet$showRegistrationErrorPage();
    public void realmSet$showRegistrationErrorPage(boolean showRegistrationErrorPage);
    public String realmGet$state();
    public void realmSet$state(String state);
    public String realmGet$userId();
    public void realmSet$userId(String userId);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String zipCode);
}
