/*
 * Keeps the single locally stored User record in Realm and its copy on the middleware server in
 * step. Local writes query the first User asynchronously and wait until it has loaded. They then
 * change it inside a Realm transaction, and any transaction still open when an error reaches the
 * chain is cancelled. Server writes build a MiddlewareUser snapshot from Realm and collect the
 * fields that differ from the new values into a MiddlewareUpdateUser. They send it through UserApi
 * on the io scheduler with a timeout and deliver the response on the main thread. Registration
 * chains the server call, the savings card and server id write, push registration, a default
 * savings amount and the registration status flags, in that order.
 */
package com.dorleza.azhelps.model;

import android.text.TextUtils;
import android.util.Log;

import com.dorleza.azhelps.api.UserApi;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.middleware.MiddlewareMedicationSelection;
import com.dorleza.azhelps.model.middleware.MiddlewareUpdateUser;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.RealmListConverter;
import com.urbanairship.UAirship;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserService {
  private final String TAG = "UserService";

  /**
   * A new UserApi is created from this Retrofit instance on each server call rather than kept in a
   * field.
   */
  private Retrofit retrofit;
  /**
   * Shared by every method that opens a transaction. Realm instances are confined to the thread
   * that opened them, so these chains must run their Realm steps on that thread.
   */
  private Realm realm;

  public UserService(Retrofit retrofit, Realm realm) {
    this.retrofit = retrofit;
    this.realm = realm;
  }

  /*
   *
   * EXPOSED METHODS
   *
   */

  public Observable<User> markUserDidVisitReminders() {
    // Uses a synchronous findFirst, so the User is normally already loaded and first() takes its
    // single emission. Unlike the other local updates, any error is logged and turned into a null
    // User instead of reaching the subscriber.
    return realm.where(User.class)

        .findFirst().asObservable()
        .first()
        .observeOn(AndroidSchedulers.mainThread())
        .filter(UserService::isRemindersUserLoaded)
        .cast(User.class)

        .map(this::markRemindersVisited)
        .doOnError(this::cancelRemindersVisit)
        .onErrorReturn(this::logRemindersError);
  }

  /**
   * findFirstAsync first emits an unloaded placeholder. The filter drops it, and first() completes
   * after the loaded User is written. The same pattern is used by every findFirstAsync-based
   * update below.
   */
  public Observable<User> markUserDidVisitVisitMailOrderReimbursement() {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isMailOrderUserLoaded)
        .cast(User.class)
        .first()

        .map(this::markMailOrderVisited)
        .doOnError(this::cancelMailOrderVisit);
  }

  /**
   * A migrated user is registered with coverage COMMERCIAL and no savings tag: registerUser(true,
   * false) leads updateSavingsForRegistration to pick COMMERCIAL.
   */
  public Observable<User> registerMigratedUser() {
    return registerUser(true, false);
  }

  /**
   * A new user reports the savings tag to the push service and leaves health coverage unchanged,
   * because the false flag maps to INVALID.
   */
  public Observable<User> registerNewUser() {
    return registerUser(false, true);
  }

  /**
   * Observable.just emits at once, so the new unmanaged User gets its ids and is stored
   * synchronously on the calling thread.
   */
  public void setupUser(String googleAnalyticsId) {
    Observable.just(new User())

        .subscribe(user -> assignUserIds(googleAnalyticsId, user));
  }

  public Observable<User> updateLockedDate(Long date) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isLockedDateUserLoaded)
        .cast(User.class)
        .first()

        .map(user -> applyLockedDate(date, user))
        .doOnError(this::cancelLockedDateUpdate);
  }

  public Observable<User> updatePharmacyPreference(PharmacyPreference preference) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isPharmacyUserLoaded)
        .cast(User.class)
        .first()

        .map(user -> applyPharmacyPreference(preference, user))
        .doOnError(this::cancelPharmacyPreferenceUpdate);
  }

  public Observable<User> updatePin(String pin) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isPinUserLoaded)
        .cast(User.class)
        .first()

        .map(user -> applyPin(pin, user))
        .doOnError(this::cancelPinUpdate);
  }

  /**
   * The savings total is written on the main thread. The first User is returned even when it has
   * no savings card, in which case nothing is stored.
   */
  public Observable<User> updateSavingsCardAmountFromMiddleware(String memberId) {
    UserApi api = retrofit.create(UserApi.class);

    return api.getTotalSavingsAmount(memberId).observeOn(AndroidSchedulers.mainThread())

        .map(this::saveSavingsCardAmount);
  }

  /**
   * Re-registers with both flags false: coverage INVALID leaves the stored health coverage alone,
   * and no savings tag is sent.
   */
  public Observable<User> updateUser() {
    return registerUser(false, false);
  }

  public Observable<User> updateUserCommunicationOptions(
      RealmList<RealmString> communicationOptions, boolean defaultSelected) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isCommunicationOptionsUserLoaded)
        .cast(User.class)
        .first()

        .map(user -> applyCommunicationOptions(communicationOptions, defaultSelected, user))
        .doOnError(this::cancelCommunicationOptionsUpdate);
  }

  /**
   * A failed or timed-out request emits a null response instead of an error, so subscribers must
   * handle null.
   */
  public Observable<UserCreationResponse> updateUserCommunicationOptionsInServer(
      List<String> communicationOptions, boolean defaultSelected) {
    UserApi api = retrofit.create(UserApi.class);

    return MiddlewareUser.createFrom(realm)

        .flatMap(user -> buildCommunicationOptionsUpdate(communicationOptions, defaultSelected, user))
        .flatMap(update -> sendCommunicationOptionsUpdate(api, update));
  }

  public Observable<UserCreationResponse> updateUserGoogleAnalyticsIdInServer(
      String googleAnalyticsId) {
    UserApi api = retrofit.create(UserApi.class);

    return MiddlewareUser.createFrom(realm)

        .flatMap(user -> buildGoogleAnalyticsUpdate(googleAnalyticsId, user))
        .flatMap(update -> sendGoogleAnalyticsUpdate(api, update));
  }

  public Observable<User> updateUserInformation(String firstName, String lastName, String email,
      String zipcode, String address1, String address2, String city, String state, String phone,
      String birthday, String gender, String phoneType) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isUserInformationLoaded)
        .cast(User.class)
        .first()

        .map(
            user -> applyUserInformation(firstName, lastName, email, zipcode, address1, address2,
                city, state, phone, birthday, gender, phoneType, user))
        .doOnError(this::cancelUserInformationUpdate);
  }

  /**
   * Unlike the communication options and analytics updates, errors here propagate to the
   * subscriber.
   */
  public Observable<UserCreationResponse> updateUserInformationInServer(MiddlewareUser updated) {
    UserApi api = retrofit.create(UserApi.class);

    return MiddlewareUser.createFrom(realm)

        .map(original -> buildUserInformationUpdate(updated, original))
        .flatMap(update -> sendUserInformationUpdate(api, update));
  }

  public Observable<UserCreationResponse> updateUserInsuranceInServer(HealthCareCoverage coverage) {
    UserApi api = retrofit.create(UserApi.class);

    return MiddlewareUser.createFrom(realm)

        .flatMap(user -> buildInsuranceUpdate(coverage, user))
        .flatMap(update -> sendInsuranceUpdate(api, update));
  }

  /**
   * The preference tag is reported after the request even when the request failed, because the
   * error was already turned into a null response and the notifier ignores the response.
   */
  public Observable<UserCreationResponse> updateUserPharmacyPreferenceInServer(
      PharmacyPreference authorized) {
    UserApi api = retrofit.create(UserApi.class);

    return MiddlewareUser.createFrom(realm)

        .map(user -> buildPharmacyPreferenceUpdate(authorized, user)) // builds update if different
        .flatMap(update -> sendPharmacyPreferenceUpdate(api, update))
        .doOnNext(response -> notifyPharmacyPreferenceChanged(authorized, response)); // reports change
  }

  public Observable<User> updateUserRegistration(Registration registration, List<Question> questions,
      boolean defaultSelected) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isRegistrationUserLoaded)
        .cast(User.class)
        .first()

        .map(user -> applyRegistration(questions, registration, defaultSelected, user))
        .doOnError(this::cancelRegistrationUpdate);
  }

  public Observable<User> updateUserSavingsCardAndServerId(UserCreationResponse response,
      HealthCareCoverage type, boolean shouldReportSavingsToTags) {
    return realm.where(User.class)

        .findFirstAsync().asObservable()
        .filter(UserService::isSavingsCardUserLoaded)
        .cast(User.class)
        .first()

        .map(user -> applySavingsCardAndServerId(response, shouldReportSavingsToTags, type, user))
        .doOnError(this::cancelSavingsCardUpdate);
  }

  /**
   * Fire-and-forget: the subscription is not kept. The chain only acts when the User has a savings
   * card and is not yet enrolled, and then re-sends the registration through updateUser.
   */
  public void checkEnrollment() {
    realm.where(User.class)

        .findFirstAsync().asObservable()
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(UserService::isCheckEnrollmentUserReady).first()
        .cast(User.class)
        .filter(UserService::hasSavingsCardPendingEnrollment)

        .subscribe(this::onEnrollmentChecked);
  }

  /**
   * Fire-and-forget: only a User whose registration error page flag is set gets its flags cleared.
   */
  public void cleanupUserFlags() {
    realm.where(User.class)

        .findFirstAsync().asObservable()
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(UserService::isCleanupUserReady).first()
        .cast(User.class)
        .filter(User::isShowRegistrationErrorPage)

        .subscribe(this::clearUserFlags);
  }

  /**
   * Runs synchronously on the calling thread. Only ConcurrentModificationException is caught; any
   * other failure propagates.
   */
  public void deletePin() {
    try {
      User user = realm.where(User.class).findFirst();

      realm.beginTransaction();
      user.setPin(null);
      realm.commitTransaction();
    } catch (ConcurrentModificationException e) {
      e.printStackTrace();
    }
  }

  public Observable<List<SavingsHistory>> getUserSavingsHistory(String id) {
    UserApi api = retrofit.create(UserApi.class);

    return api.getSavingsCardHistory(id);
  }

  /*
   *
   * PRIVATE STATIC METHODS
   *
   */

  static Boolean isCheckEnrollmentUserReady(RealmObject possible) {
    // Besides being loaded, the object must still be valid, meaning it was not deleted from Realm
    // before the chain reached it.
    return possible.isLoaded() && possible.isValid();
  }

  static Boolean hasSavingsCardPendingEnrollment(User user) {
    return user.getSavingsCard() != null && !user.isEnrollment();
  }

  static Boolean isCleanupUserReady(RealmObject possible) {
    return possible.isLoaded() && possible.isValid();
  }

  static Enrollment createEnrollment(boolean enrollment,
      MiddlewareMedicationSelection prescription) {
    return new Enrollment(prescription, enrollment);
  }

  static Boolean isRemindersUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  static Boolean isMailOrderUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  /**
   * Must run inside a write transaction; the Realm parameter is unused and the change goes through
   * the managed User.
   */
  static void clearShowRegistrationError(User user, Realm temp) {
    user.setShowRegistrationErrorPage(false);
  }

  /**
   * Registration gets a 30-second timeout, three times the 10 seconds used for the update calls.
   * toObservable adapts the API result to the Observable chains that flatMap it.
   */
  static Observable<UserCreationResponse> toRegistrationObservable(UserApi api,
      MiddlewareUser user) {
    return api.registerUser(user)
        .subscribeOn(Schedulers.io())
        .timeout(30L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .toObservable();
  }

  static Boolean isLockedDateUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  static Boolean isPharmacyUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  static Boolean isPinUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  static Boolean isCommunicationOptionsUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  static Observable<UserCreationResponse> sendCommunicationOptionsUpdate(UserApi api,
      MiddlewareUpdateUser update) {
    return api.updateUser(update.getUser().getId(), update)

        .subscribeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)

        .onErrorReturn(throwable -> null)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * ga_id is included when either value is null or they differ. "A" against "A" gives an empty
   * map. null against "A" gives ga_id "A". Two nulls give ga_id null. The update is sent even when
   * the map is empty.
   */
  static Observable<MiddlewareUpdateUser> buildGoogleAnalyticsUpdate(String googleAnalyticsId,
      MiddlewareUser serverUser) {
    Map<Object, Object> updates = new HashMap<>();

    String existingGoogleAnalyticsIdOfUser = serverUser.getGoogleAnalyticsId();
    if (existingGoogleAnalyticsIdOfUser == null || googleAnalyticsId == null || (!googleAnalyticsId.equals(existingGoogleAnalyticsIdOfUser))) {
      updates.put("ga_id", googleAnalyticsId);
    }

    MiddlewareUpdateUser update = new MiddlewareUpdateUser();
    update.setUser(serverUser);
    update.setUpdates(updates);

    return Observable.just(update);
  }

  static Observable<UserCreationResponse> sendGoogleAnalyticsUpdate(UserApi api,
      MiddlewareUpdateUser update) {
    return api.updateUser(update.getUser().getId(), update)

        .subscribeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)

        .onErrorReturn(throwable -> null)
        .observeOn(AndroidSchedulers.mainThread());
  }

  static Boolean isUserInformationLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  static MiddlewareUpdateUser buildUserInformationUpdate(MiddlewareUser updated,
      MiddlewareUser original) {
    Map<Object, Object> updates = new HashMap();

    String newFirstName = updated.getFirstName();
    String firstName = original.getFirstName();
    String newLastName = updated.getLastName();
    String lastName = original.getLastName();
    String newEmail = updated.getEmail();
    String email = original.getEmail();
    String newZipCode = updated.getZipCode();
    String zipCode = original.getZipCode();
    String newAddress1 = updated.getAddress1();
    String address1 = original.getAddress1();
    String newAddress2 = updated.getAddress2();
    String address2 = original.getAddress2();
    String newCity = updated.getCity();
    String city = original.getCity();
    String newState = updated.getState();
    String state = original.getState();
    String newPhone = updated.getPhone();
    String phone = original.getPhone();
    String newDob = updated.getDateOfBirth();
    String dob = original.getDateOfBirth();
    String newGender = updated.getGender();
    String gender = original.getGender();
    String newPhoneType = updated.getPhoneType();
    String phoneType = original.getPhoneType();
    String newCountry = updated.getCountry();
    String country = original.getCountry();

    if (firstName == null || newFirstName == null || (!newFirstName.equals(firstName))) {
      updates.put("first_name", newFirstName);
    }

    if (lastName == null || newLastName == null || (!newLastName.equals(lastName))) {
      updates.put("last_name", newLastName);
    }

    if (email == null || newEmail == null || (!newEmail.equals(email))) {
      updates.put("email", newEmail);
    }

    if (zipCode == null || newZipCode == null || (!newZipCode.equals(zipCode))) {
      updates.put("zipcode", newZipCode);
    }

    if (address1 == null || newAddress1 == null || (!newAddress1.equals(address1))) {
      updates.put("AddressLine1", newAddress1);
    }

    if (address2 == null || newAddress2 == null || (!newAddress2.equals(address2))) {
      updates.put("AddressLine2", newAddress2);
    }

    if (city == null || newCity == null || (!newCity.equals(city))) {
      updates.put("City", newCity);
    }

    if (state == null || newState == null || (!newState.equals(state))) {
      updates.put("State", newState);
    }

    if (country == null || newCountry == null || (!newCountry.equals(country))) {
      updates.put("Country", newCountry);
    }

    if (phone == null || newPhone == null || (!newPhone.equals(phone))) {
      updates.put("PhoneNumber", newPhone);
    }

    if (dob == null || newDob == null || (!newDob.equals(dob))) {
      updates.put("birthday", newDob);
    }

    if (gender == null || newGender == null || (!newGender.equals(gender))) {
      updates.put("gender", newGender);
    }

    if (phoneType == null || newPhoneType == null || (!newPhoneType.equals(phoneType))) {
      updates.put("PhoneType", newPhoneType);
    }

    MiddlewareUpdateUser update = new MiddlewareUpdateUser();
    update.setUser(original);
    update.setUpdates(updates);

    return update;
  }

  /**
   * No onErrorReturn here, so a timeout or HTTP failure reaches the subscriber as an error.
   */
  static Observable<UserCreationResponse> sendUserInformationUpdate(UserApi api,
      MiddlewareUpdateUser update) {
    return api.updateUser(update.getUser().getId(), update)

        .subscribeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * healthcare_coverage follows the same rule: the key is added when either string is null or the
   * two differ.
   */
  static Observable<MiddlewareUpdateUser> buildInsuranceUpdate(HealthCareCoverage insurance,
      MiddlewareUser serverUser) {
    Map<Object, Object> updates = new HashMap<>();

    String insuranceRepresentationOfUserToUpdate = insurance.getStringRepresentation();
    String existingCoverageOfUser = serverUser.getHealthCoverage();
    if (existingCoverageOfUser == null || insuranceRepresentationOfUserToUpdate == null || (!insuranceRepresentationOfUserToUpdate.equals(
        existingCoverageOfUser))) {
      updates.put("healthcare_coverage", insuranceRepresentationOfUserToUpdate);
    }

    MiddlewareUpdateUser update = new MiddlewareUpdateUser();
    update.setUser(serverUser);
    update.setUpdates(updates);

    return Observable.just(update);
  }

  static Observable<UserCreationResponse> sendInsuranceUpdate(UserApi api,
      MiddlewareUpdateUser update) {
    return api.updateUser(update.getUser().getId(), update)

        .subscribeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns the update directly rather than wrapped in an Observable, which is why the caller uses
   * map instead of flatMap.
   */
  static MiddlewareUpdateUser buildPharmacyPreferenceUpdate(PharmacyPreference authorized,
      MiddlewareUser serverUser) {
    Map<Object, Object> updates = new HashMap<>();

    String newRepresentationOfAuthorized = authorized.getStringRepresentation();
    String currentStringRepresentationOfUser = serverUser.getPharmacyPreference();
    if (currentStringRepresentationOfUser == null
        || newRepresentationOfAuthorized == null
        || (!newRepresentationOfAuthorized.equals(currentStringRepresentationOfUser))) {
      updates.put("az_prescriptions_pickup", newRepresentationOfAuthorized);
    }

    MiddlewareUpdateUser update = new MiddlewareUpdateUser();
    update.setUser(serverUser);
    update.setUpdates(updates);

    return update;
  }

  static Observable<UserCreationResponse> sendPharmacyPreferenceUpdate(UserApi api,
      MiddlewareUpdateUser update) {
    return api.updateUser(update.getUser().getId(), update)

        .subscribeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)

        .onErrorReturn(throwable -> null)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The response is not read; only the requested preference is reported.
   */
  static void notifyPharmacyPreferenceChanged(PharmacyPreference authorized,
      UserCreationResponse response) {
    TagService.onUserChangedPharmacyPreference(authorized);
  }

  static Boolean isRegistrationUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  /**
   * Success and failure flags are set as opposites. True gives complete=true and errorPage=false,
   * and only success reports the stored pharmacy preference as a tag.
   */
  static void applyRegistrationStatus(User user, boolean isSuccess, Realm temp) {
    user.setDidCompleteRegistration(isSuccess);
    user.setShowRegistrationErrorPage(!isSuccess);
    if (isSuccess) TagService.onUserChangedPharmacyPreference(User.getPharmacyPreference(user));
  }

  static Boolean isSavingsCardUserLoaded(RealmObject possible) {
    return possible.isLoaded();
  }

  /**
   * Order matters. The savings card is stored first, so that push registration can read its member
   * id and the empty amount can be seeded on it, before the registration is marked complete. Any
   * error anywhere in the chain marks the registration as failed.
   */
  private Observable<User> registerUser(boolean shouldRegisterAsMedicareMedicaid,
      boolean shouldReportSavingsToAirship) {
    UserApi api = retrofit.create(UserApi.class);

    return MiddlewareUser.createFrom(realm)

        .flatMap(user -> toRegistrationObservable(api, user))
        .flatMap(userCreationResponse -> updateSavingsForRegistration(shouldRegisterAsMedicareMedicaid,
            shouldReportSavingsToAirship, userCreationResponse))

        .doOnNext(this::registerUserForNotifications)
        .doOnNext(this::createEmptySavingsCardAmount)
        .doOnNext(this::updateUserRegistrationComplete)
        .doOnError(this::updateUserRegistrationError);
  }

  /*
   *
   * PRIVATE METHODS
   *
   */

  private Observable<Response<Void>> doEnrollUser(String serverId, Enrollment enrollment) {
    // Only the result is moved to the main thread; the caller decides where the request runs.
    UserApi api = retrofit.create(UserApi.class);

    return api.enroll(serverId, enrollment).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * A null response takes the "$0" branch of saveSavingsCardAmountInRealm, so this also resets any
   * earlier total.
   */
  final void createEmptySavingsCardAmount(User user) {
    saveSavingsCardAmount(user, null);
  }

  /**
   * Named-user registration is skipped for a null, deleted or card-less User. Otherwise the
   * savings card member id becomes the push named-user id.
   */
  final void registerUserForNotifications(User user) {
    if (user != null && user.isValid() && user.getSavingsCard() != null) {
      String groupNumber = user.getSavingsCard().getMemberId();
      UAirship.shared().getNamedUser().setId(groupNumber);
    }
  }

  /**
   * Reads the first User synchronously on the calling thread and returns it whether or not
   * anything was saved.
   */
  final User saveSavingsCardAmount(TotalSavingsAmount response) {
    User user = realm.where(User.class).findFirst();

    saveSavingsCardAmount(user, response);

    return user;
  }

  private void saveSavingsCardAmount(User user, TotalSavingsAmount response) {
    // Without a savings card nothing is written, which also keeps saveSavingsCardAmountInRealm
    // from reading a null card.
    if (user.getSavingsCard() != null) {
      // executeTransaction commits on return and cancels the transaction if the lambda throws.
      realm.executeTransaction((realm) -> saveSavingsCardAmountInRealm(user, response, realm));
    }
  }

  final void updateUserRegistrationComplete(User user) {
    updateUserRegistrationStatus(user, User.isRegistrationASuccess(user));
  }

  final void updateUserRegistrationError(Throwable error) {
    // Reads the first User synchronously, because the error carries no User.
    User user = realm.where(User.class).findFirst();
    updateUserRegistrationStatus(user, false);
  }

  private void updateUserRegistrationStatus(User user, boolean isRegistrationSuccessful) {
    realm.executeTransaction((realm) -> UserService.applyRegistrationStatus(user, isRegistrationSuccessful, realm));
  }

  /*
   *
   * DATA HELPERS
   *
   */

  void onEnrollmentChecked(User user) {
    // Subscribed without a handler, so registration results and errors are not observed here.
    updateUser().subscribe();
  }

  void clearUserFlags(User user) {
    realm.executeTransaction((realm) -> UserService.clearShowRegistrationError(user, realm));
  }

  Observable<Response<Void>> enrollUserOnServer(String serverId, Enrollment user) {
    return doEnrollUser(serverId, user);
  }

  User markRemindersVisited(User user) {
    // Opened by hand. If the setter throws, the transaction stays open until cancelRemindersVisit
    // closes it.
    realm.beginTransaction();

    user.setDidVisitReminders(true);

    realm.commitTransaction();

    return user;
  }

  void cancelRemindersVisit(Throwable ignore) {
    // Closes a transaction left open by a failed write. Without it, the next beginTransaction on
    // this Realm would fail, because Realm forbids nested transactions. The other cancel helpers
    // below serve the same purpose.
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  User logRemindersError(Throwable error) {
    Log.e(TAG, error.toString());
    // Emits null instead of an error, so subscribers of markUserDidVisitReminders never see a
    // failure.
    return null;
  }

  User markMailOrderVisited(User user) {
    realm.beginTransaction();

    user.setDidVisitMailOrderReimbursement(true);

    realm.commitTransaction();

    return user;
  }

  void cancelMailOrderVisit(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  Observable<User> updateSavingsForRegistration(boolean shouldRegisterAsMedicareMedicaid,
      boolean shouldReportSavingsToAirship, UserCreationResponse userCreationResponse) {
    // Only COMMERCIAL or INVALID come out of this mapping: true gives COMMERCIAL and false gives
    // INVALID. Registration therefore never takes the MEDICARE_MEDICAID card-removal branch.
    return updateUserSavingsCardAndServerId(userCreationResponse,
        shouldRegisterAsMedicareMedicaid ? HealthCareCoverage.COMMERCIAL
            : HealthCareCoverage.INVALID, shouldReportSavingsToAirship);
  }

  void saveSavingsCardAmountInRealm(User user, TotalSavingsAmount response,
      Realm temp) {
    SavingsCard savingsCard = user.getSavingsCard();

    // With a response, all four values come from the server. With null, the total becomes "$0" and
    // the history flag false, while the last transaction amount and date keep their previous
    // values.
    if (response != null) {
      savingsCard.setLastTransactionAmount(response.getLastTransactionAmount());
      savingsCard.setLastTransactionDate(parseLastTransactionDate(response.getLastTransactionDate()));
      savingsCard.setTotalSavingsAmount(response.getAmount());
      savingsCard.setHasSavingsHistory(response.isHasSavingHistory());
    } else {
      savingsCard.setTotalSavingsAmount("$0");
      savingsCard.setHasSavingsHistory(false);
    }

    // The update time is stamped on both branches.
    savingsCard.setLastDateUpdated(new Date());

    user.setSavingsCard(savingsCard);
  }

  /**
   * Null or empty input gives null. A malformed date is logged and also gives null, so a bad date
   * never aborts the savings write.
   */
  private Date parseLastTransactionDate(String s) {
    Date transactionDate = null;

    if (!TextUtils.isEmpty(s)) {
      try {
        transactionDate = DateUtils.parseSlashDate(s);
      } catch (ParseException exception) {
        Log.w("UserService",
            String.format("Savings History Date is incorrectly formatted: %s", s), exception);
      }
    }
    return transactionDate;
  }

  void assignUserIds(String googleAnalyticsId, User user) {
    realm.beginTransaction();

    // Each call creates a new random UUID, so repeated setup replaces the stored user id.
    user.setUserId(UUID.randomUUID().toString());
    user.setGoogleAnalyticsId(googleAnalyticsId);

    // The returned managed copy is discarded; the stored record is written by this call.
    realm.copyToRealmOrUpdate(user); // copies user

    realm.commitTransaction();
  }

  public Observable<Response<Void>> enrollUser(Prescription prescription, String serverId,
      boolean enrolled) {
    // The Prescription is stored and converted on the subscribing thread. Only the steps after
    // observeOn move to io, and the 10-second timeout covers the enroll request.
    return Observable.just(prescription)

        .map(realm::copyToRealmOrUpdate)
        .map(MiddlewareMedicationSelection::createFrom)
        .map(selection -> createEnrollment(enrolled, selection))
        .observeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)

        .flatMap(enroll -> enrollUserOnServer(serverId, enroll));
  }

  User applyLockedDate(Long lockedDate, User user) {
    realm.beginTransaction();

    user.setLockedDate(lockedDate);
    // The managed copy is returned so that subscribers get a live Realm object. The same applies
    // to the other apply methods below.
    user = realm.copyToRealmOrUpdate(user);

    realm.commitTransaction();

    return user;
  }

  void cancelLockedDateUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  User applyPharmacyPreference(PharmacyPreference preference, User user) {
    realm.beginTransaction();

    user.setPharmacyPreference(preference.getStringRepresentation());
    user = realm.copyToRealmOrUpdate(user);

    realm.commitTransaction();

    return user;
  }

  void cancelPharmacyPreferenceUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  User applyPin(String pin, User user) {
    realm.beginTransaction();

    user.setPin(pin);
    user = realm.copyToRealmOrUpdate(user);

    realm.commitTransaction();

    return user;
  }

  void cancelPinUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  User applyCommunicationOptions(RealmList<RealmString> insecureCommunicationOptions,
      boolean defaultSelected, User user) {
    realm.beginTransaction();

    // The RealmString list is copied into Realm within the same transaction, before it is attached
    // to the User.
    user.setCommunicationOptions(RealmListConverter
        .realmStringsToRealmList(realm.copyToRealm(insecureCommunicationOptions)));
    user.setDefaultCommunicationOptionsSelected(defaultSelected);
    user = realm.copyToRealmOrUpdate(user); // copies user

    realm.commitTransaction();

    return user;
  }

  void cancelCommunicationOptionsUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  /**
   * This is an instance method because it reads the Realm for prescriptions that have an
   * azMedication. The full new option list is sent whenever any option changed, not just the
   * difference.
   */
  Observable<MiddlewareUpdateUser> buildCommunicationOptionsUpdate(List<String> optionStrings,
      boolean defaultSelected, MiddlewareUser serverUser) {
    Map<Object, Object> updates = new HashMap<>();

    RealmResults<Prescription> prescriptions = realm.where(Prescription.class).isNotNull("azMedication").findAll();

    List<CommunicationOption> updatable = new ArrayList<>();
    updatable.addAll(CommunicationOption
        .createFrom(prescriptions, optionStrings));

    List<CommunicationOption> existingOptions = serverUser.getCommunicationOptions() == null
        ? new ArrayList<>()
        : serverUser.getCommunicationOptions();

    // A size mismatch already counts as a change. For example two stored options against three new
    // ones, with no per-option check needed.
    boolean didUpdateOptions = existingOptions.size() != updatable.size();

    if (!didUpdateOptions) {
      // an option missing from the existing ones or with another checked state counts as a change
      for (CommunicationOption updatableOption : updatable) {
        boolean updatableOptionIsChecked = updatableOption.isChecked();

        int existingIndex = existingOptions.indexOf(updatableOption);
        if (existingIndex > -1) {
          boolean existingOptionIsChecked = existingOptions.get(existingIndex).isChecked();

          // An option counts as changed when its checked state differs from the stored one.
          // Checked against unchecked gives true through the XOR.
          didUpdateOptions = (updatableOptionIsChecked ^ existingOptionIsChecked);
        } else {
          didUpdateOptions = true;
        }
        // Stops at the first change. Without the break, a later unchanged option would reset the
        // flag to false.
        if (didUpdateOptions) {
          break;
        }
      }
    }

    if (didUpdateOptions) {
      updates.put("communication_option_selected", updatable);
    }

    boolean existingDefaultOption = serverUser.getDefaultCommunicationOptionsSelected();
    // The default-selection flag is compared and sent separately from the option list.
    if (existingDefaultOption != defaultSelected) {
      updates.put("default_communication_option_selected", defaultSelected);
    }

    MiddlewareUpdateUser update = new MiddlewareUpdateUser();
    update.setUser(serverUser);
    update.setUpdates(updates);

    return Observable.just(update);
  }

  User applyUserInformation(String firstName, String lastName, String email, String zipcode,
      String address1, String address2, String city, String state, String phone, String birthday,
      String gender, String phoneType, User user) {
    realm.beginTransaction();

    user.setFirstName(firstName);
    user.setLastName(lastName);
    user.setEmail(email);
    user.setZipCode(zipcode);
    user.setAddress1(address1);
    user.setAddress2(address2);
    user.setCity(city);
    user.setState(state);
    // The country is always stored as "USA", whatever the other address fields hold.
    user.setCountry("USA");
    user.setPhone(phone);
    user.setDateOfBirth(birthday);
    user.setGender(gender);
    user.setPhoneType(phoneType);
    user = realm.copyToRealmOrUpdate(user); // copies user

    realm.commitTransaction();

    return user;
  }

  void cancelUserInformationUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  User applyRegistration(List<Question> questions, Registration registration,
      boolean defaultSelected, User user) {
    realm.beginTransaction();

    // Every stored UserAnsweredQuestion row is removed first, so the new answers replace earlier
    // ones instead of adding to them.
    realm.delete(UserAnsweredQuestion.class);
    List<UserAnsweredQuestion> answeredQuestions = UserAnsweredQuestion.createFromQuestionsList(user,
            questions);
    realm.copyToRealm(answeredQuestions);

    user.setFirstName(registration.getFirstName());
    user.setLastName(registration.getLastName());
    user.setGender(registration.getGender());
    user.setEmail(registration.getEmail());
    user.setZipCode(registration.getZipCode());
    user.setDateOfBirth(DateUtils.formatIsoDate(registration.getDateOfBirth()));
    // Registration must carry a health coverage and a pharmacy preference, because both are
    // dereferenced here.
    user.setHealthCoverage(registration.getHealthCoverage().getStringRepresentation());
    user
        .setPharmacyPreference(registration.getPharmacyPreference().getStringRepresentation());
    user.setDefaultCommunicationOptionsSelected(defaultSelected);

    RealmList<RealmString> insecureCommunicationOptions = RealmListConverter
        .stringsToRealmList(registration.getCommunicationOptions());
    user.setCommunicationOptions(RealmListConverter
        .realmStringsToRealmList(realm.copyToRealm(insecureCommunicationOptions)));

    user.setHasOptedToReceiveNotifications(true);

    // Question code 0 sets the patient flag when the answer is "Patient", ignoring case. Code 1
    // sets the first-time flag when the answer is "Yes". Other codes set no flag here.
    for (Question question : questions) {
      switch (question.getQuestionCode()) {
        case 0:
          user.setIsPatient(question.getAnswer().equalsIgnoreCase("Patient"));
          break;
        case 1:
          user.setIsFirstTimeOnAzMedications(question.getAnswer().equalsIgnoreCase("Yes"));
          break;
      }
    }
    user = realm.copyToRealmOrUpdate(user); // copies user

    realm.commitTransaction();

    return user;
  }

  void cancelRegistrationUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }

  User applySavingsCardAndServerId(UserCreationResponse insecureResponse,
      boolean shouldReportSavingsToAirship, HealthCareCoverage type, User user) {
    realm.beginTransaction();

    UserCreationSavingsCard savingsCard = insecureResponse.getSavingsCard();
    // A response card with a non-empty member id replaces the stored card. The old card row is
    // deleted so that it does not stay behind unreferenced.
    if (savingsCard != null && !TextUtils.isEmpty(savingsCard.getMemberId())) {
      if (user.getSavingsCard() != null) {
        user.getSavingsCard().deleteFromRealm(); // we are about to override previous savings card
      }

      SavingsCard card = new SavingsCard();

      card.setGroupNumber(savingsCard.getGroupNum());
      card.setMemberId(savingsCard.getMemberId());

      card.setBin(savingsCard.getBin());
      card.setPcn(savingsCard.getPcn());

      user.setSavingsCard(realm.copyToRealm(card)); // copies record

      if (shouldReportSavingsToAirship) {
        TagService.onSavingsRegistered();
      }
    } else {
      // Without a usable card, only MEDICARE_MEDICAID coverage removes an existing card; other
      // types keep it.
      if (type == HealthCareCoverage.MEDICARE_MEDICAID) {
        if (user.getSavingsCard() != null) {
          user.getSavingsCard().deleteFromRealm();
        }

        user.setSavingsCard(null);
      }
    }

    // The server id, consumer id and enrollment flag are overwritten from every response, whether
    // or not it carried a card.
    user.setServerId(insecureResponse.getUserId());
    user.setAzConsumerId(insecureResponse.getAzConsumerId());
    user.setEnrollment(insecureResponse.isEnrollment());

    // INVALID leaves the stored health coverage unchanged. Any other type, for example COMMERCIAL
    // from a migrated registration, is written.
    if (type != HealthCareCoverage.INVALID) {
      user.setHealthCoverage(type.getStringRepresentation());
    }

    user = realm.copyToRealmOrUpdate(user); // copies object

    realm.commitTransaction();

    return user;
  }

  void cancelSavingsCardUpdate(Throwable ignore) {
    if (realm.isInTransaction()) realm.cancelTransaction();
  }
}
