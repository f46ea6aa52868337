/*
 * Keeps medication, prescription and reminder data in the local Realm database in step with the
 * server, mostly through RxJava pipelines. All methods share one Retrofit instance for server
 * calls and one Realm instance for storage. Every local write runs inside a Realm transaction, and
 * the Rx pipelines cancel a still-open transaction when an error passes through. The reimbursement
 * path loads the stored user asynchronously, builds the request from the user and their
 * prescriptions, then attaches a receipt image loaded by Glide. It hands the ready Single to a
 * callback instead of sending the request itself.
 */
package com.dorleza.azhelps.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorleza.azhelps.api.MedicationApi;
import com.dorleza.azhelps.api.UserApi;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.middleware.MiddlewareMedicationSelection;
import com.dorleza.azhelps.model.middleware.MiddlewareReimbursement;
import com.dorleza.azhelps.model.middleware.MiddlewareResponse;
import com.dorleza.azhelps.model.middleware.MiddlewareUpdateUser;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;
import com.dorleza.azhelps.utils.BitmapUtils;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.MaxSizeBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MedicationService {

    /**
     * Used to create the API interfaces on each call; it is never replaced after construction.
     */
    private Retrofit retrofit;
    /**
     * Shared by every method for queries and transactions; Realm instances are confined to their
     * thread, so the Rx map steps that use it must run where the instance was opened.
     */
    private Realm realm;

    public MedicationService(Retrofit retrofit, Realm realm) {
        this.retrofit = retrofit;
        this.realm = realm;
    }

    /**
     * Receives the prepared submission Single rather than its result; the receiver must subscribe
     * to it for the request to be sent.
     */
    public interface SubmitReimbursementCallback {
        void onSubmitReimbursementCallCreated(Single<MiddlewareResponse> reimbursementCallObservable);
    }

    /**
     * Maps brand name to the stored hasPrescription flag so the flags survive a server refresh;
     * with duplicate brand names the later row wins. For example, A(true) and B(false) give {A:
     * true, B: false}.
     */
    final Map<String, Boolean> createMedicationHasPrescriptionMap(RealmResults<Medication> medications) {

        Map<String, Boolean> oldMedicationHasPresciptionMap = new HashMap<>(medications.size());

        for (Medication oldMedication : medications) {
            oldMedicationHasPresciptionMap.put(oldMedication.getBrandName(), oldMedication.getHasPrescription());
        }

        return oldMedicationHasPresciptionMap;
    }

    /**
     * Keeps only prescriptions linked to an AZ medication, in their original order; an empty input
     * gives an empty list.
     */
    private List<Prescription> getAzMeds(List<Prescription> prescriptionList) {
        List<Prescription> azPrescriptions = new ArrayList<>();

        for (Prescription prescription : prescriptionList) {
            if (prescription.getAzMedication() != null) {
                azPrescriptions.add(prescription);
            }
        }

        return azPrescriptions;
    }

    /**
     * Builds the server medication list minus the selections made from the given prescriptions.
     * Selections not in the user's list are ignored. For example, a list [X, Y, X] with X removed
     * gives [Y, X].
     */
    private List<MiddlewareMedicationSelection> getMedicationsToSend(MiddlewareUser currentUser, List<Prescription> prescriptionList) {

        List<MiddlewareMedicationSelection> prescriptionsToRemove = MiddlewareMedicationSelection.createFrom(getAzMeds(prescriptionList));


        // Copied so that removing entries leaves the current user's own list untouched.
        List<MiddlewareMedicationSelection> allMedications = new ArrayList<>(currentUser.getMedications());

        for (MiddlewareMedicationSelection prescToRemove : prescriptionsToRemove) {
            // Removes one matching entry per selection.
            allMedications.remove(prescToRemove);
        }

        return allMedications;
    }

    /**
     * Puts each saved flag back on the fresh medications, matched by brand name, and changes those
     * objects in place. A name missing from the map gets false: with map {A: true} and new list
     * [A, C], A becomes true and C false.
     */
    final List<Medication> restoreMedicationHasPrescriptionFromMap(List<Medication> newMedications,
                                                                          Map<String, Boolean> oldMedicationHasPresciptionMap) {
        for (Medication newMedication : newMedications) {

            Boolean oldHasPrescription = oldMedicationHasPresciptionMap.get(newMedication.getBrandName());

            if(oldHasPrescription == null) {
                oldHasPrescription = false;
            }

            newMedication.setHasPrescription(oldHasPrescription);
        }

        return newMedications;
    }

    /**
     * Appends the selection for this prescription to the user's server medication list. When the
     * prescription has no AZ medication the updates map stays empty, but the update request is
     * still sent. A failure or a timeout after 10 seconds emits null instead of an error, so
     * subscribers must check for null.
     */
    public Observable<UserCreationResponse> addUserMedicationInServer(Prescription prescription) {
        UserApi api = retrofit.create(UserApi.class);

        return MiddlewareUser.createFrom(realm)
                .flatMap(currentUser -> {//Observable<MiddlewareUser>
                    Map<String, Object> updates = new HashMap<>();
                    // Copied so that adding to it does not change the current user's list before
                    // the request is built.
                    List<MiddlewareMedicationSelection> prescriptionsToAdd = new ArrayList<>(currentUser.getMedications());

                    if (prescription.getAzMedication() != null) {
                        prescriptionsToAdd.add(MiddlewareMedicationSelection.createFrom(prescription));
                        updates.put("medications", prescriptionsToAdd);
                    }

                    MiddlewareUpdateUser middlewareUpdateUser = new MiddlewareUpdateUser();
                    middlewareUpdateUser.setUser(currentUser);
                    middlewareUpdateUser.setUpdates(updates);

                    return Observable.just(middlewareUpdateUser);

                })
                .flatMap(middlewareUpdateUser -> api.updateUser(middlewareUpdateUser.getUser().getId(), middlewareUpdateUser)
                    .subscribeOn(Schedulers.io())
                    .timeout(10, TimeUnit.SECONDS)
                    .onErrorReturn(throwable -> null)
                    .observeOn(AndroidSchedulers.mainThread()));


    }

    /**
     * Replaces all stored prescriptions with one built per medication. A medication missing from
     * the prescriber map gets a null prescriber. The whole replacement happens in one transaction,
     * so on an error nothing is half written: doOnError cancels it and the error still reaches the
     * subscriber.
     */
    public Observable<List<Prescription>> createPrescriptions(List<Medication> medications, Map<Medication, RealmString> medicationToPrescribedByMap) {
        return Observable.from(medications)
                .map(medication -> {
                    RealmString prescribedBy = medicationToPrescribedByMap.get(medication);
                    return Prescription.createFromMedication(medication, prescribedBy);
                })
                .toList()
                .map(prescriptions -> {
                    realm.beginTransaction();
                    realm.delete(Prescription.class); // Removes all stored prescriptions before saving the new ones.

                    List<MedicationHistory> medicationHistories = new ArrayList<>();

                    for (Medication medication : medications) {
                        // Every medication passed in is flagged, whether or not its prescription
                        // has an AZ medication; this runs inside the open transaction, which Realm
                        // requires for changes to managed objects.
                        medication.setHasPrescription(true);
                    }

                    for (Prescription prescription : prescriptions) {
                        if (prescription.getAzMedication() != null) {
                            medicationHistories.add(MedicationHistory.fromAzMedicationPrescription(prescription));
                        }
                        // Sent for every prescription, including those without an AZ medication,
                        // before the commit.
                        TagService.onMedicationAdded(prescription);
                    }

                    // History rows are always inserted as new rows, while prescriptions are
                    // upserted by primary key.
                    realm.copyToRealm(medicationHistories);
                    realm.copyToRealmOrUpdate(prescriptions);
                    realm.commitTransaction();
                    return prescriptions;
                })
                .doOnError(throwable -> {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                });
    }

    /**
     * Deletes each prescription in its own transaction and resets its medication's flag. An error
     * cancels the open transaction and is replaced by one null item, which ends the sequence, so
     * later prescriptions are not processed. The result compares the collected count with the
     * input count; for example, three inputs with the first failing collect [null] and give false.
     */
    public Observable<Boolean> deletePrescriptions(List<Prescription> prescriptionList) {
        return Observable.from(prescriptionList)
                .map(prescription -> {
                    realm.beginTransaction();
                    TagService.onMedicationRemoved(prescription);
                    Medication medication = prescription.getAzMedication();
                    // The medication was read first so it can still be updated after the
                    // prescription row is deleted.
                    prescription.setAzMedication(null);
                    prescription.deleteFromRealm();
                    if (medication != null) {
                        medication.setHasPrescription(false);
                        realm.copyToRealmOrUpdate(medication);
                    }
                    realm.commitTransaction();
                    return prescription;
                })
                .doOnError(throwable -> {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                })


                .onErrorReturn(throwable -> null)
                .toList()
                .map(deletedPrescriptions ->
                        deletedPrescriptions.size() == prescriptionList.size()
                );
    }

    /**
     * Clears the refill reminder and turns both reminder flags off only when no take reminder is
     * left. The tag event is sent after the commit, using the managed copy that is returned.
     */
    public Prescription deleteRefillReminder(Prescription prescription) {
        realm.beginTransaction();
        prescription.setRefillReminder(null);
        if (prescription.getTakeReminder() == null) {
            prescription.setHasReminder(false);
            prescription.setRemindersEnabled(false);
        }
        Prescription returnPrescription = realm.copyToRealmOrUpdate(prescription);
        realm.commitTransaction();

        TagService.onRefillReminderRemoved(returnPrescription);

        return returnPrescription;
    }

    /**
     * Works on unmanaged copies so they can be changed freely and then written back in one
     * executeTransaction, which Realm commits or cancels by itself. Unlike the single-reminder
     * deletes, remindersEnabled is left unchanged and no tag events are sent.
     */
    public void deleteReminders(Iterable<Prescription> allPrescriptions) {

        List<Prescription> prescriptions = realm.copyFromRealm(allPrescriptions);

        realm.executeTransaction(r -> {
            for (Prescription prescription : prescriptions) {
                prescription.setRefillReminder(null);
                prescription.setTakeReminder(null);
                prescription.setHasReminder(false);
                r.copyToRealmOrUpdate(prescription);
            }
        });

    }

    /**
     * Mirror of deleteRefillReminder: the flags are turned off only when no refill reminder
     * remains.
     */
    public Prescription deleteTakeReminder(Prescription prescription) {
        realm.beginTransaction();
        prescription.setTakeReminder(null);
        if (prescription.getRefillReminder() == null) {
            prescription.setHasReminder(false);
            prescription.setRemindersEnabled(false);
        }
        Prescription returnPrescription = realm.copyToRealmOrUpdate(prescription);
        realm.commitTransaction();

        TagService.onMedicationReminderRemoved(returnPrescription);

        return returnPrescription;
    }

    /**
     * Links each non-null reminder as a newly inserted Realm object and sends its tag event. Both
     * flags are set to true even when both reminders are null. The start and last-sync dates are
     * set only on the first save, so later saves keep the original start; the two dates come from
     * separate clock reads.
     */
    public Prescription saveRemindersIntoPrescription(TakeReminder takeReminder, RefillReminder refillReminder, Prescription prescription) {

        realm.beginTransaction();
        if (takeReminder != null) {
            prescription.setTakeReminder(realm.copyToRealm(takeReminder));
            TagService.onMedicationReminderAdded(prescription);
        }
        if (refillReminder != null) {
            prescription.setRefillReminder(realm.copyToRealm(refillReminder));
            TagService.onRefillReminderAdded(prescription);
        }

        prescription.setHasReminder(true);
        prescription.setRemindersEnabled(true);
        if (prescription.getReminderStartDate() == null) {
            prescription.setReminderStartDate(new Date());
            prescription.setReminderLastSyncDate(new Date());
        }
        Prescription returnPrescription = realm.copyToRealmOrUpdate(prescription);
        realm.commitTransaction();
        return returnPrescription;
    }


    /**
     * Returns a cold Single that runs on the io scheduler and delivers on the main thread. Its
     * 90-second timeout is longer than the 10 seconds used elsewhere, and errors are not
     * swallowed, so they reach the subscriber.
     */
    public Single<MiddlewareResponse> submitReimbursement(MiddlewareReimbursement reimbursement) {
        MedicationApi api = retrofit.create(MedicationApi.class);
        return api.submitMailOrderReimbursement(reimbursement)
                .subscribeOn(Schedulers.io())
                .timeout(90, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the reimbursement in three asynchronous steps: load the user, fill in the user fields
     * and prescriptions, then load and shrink the receipt image. The callback is invoked only from
     * onResourceReady, so it is never called if the image does not load. With a null callback the
     * prepared request is dropped.
     */
    public void submitReimbursementToMiddleware(final Context context, final String receiptPhotoUrl, final Date dateOfTransaction, final SubmitReimbursementCallback callback) {
        User user = realm.where(User.class).findFirstAsync();
        // findFirstAsync returns a placeholder at once; the filter waits until it is loaded, and
        // first() stops after one user so later changes to the user do not trigger a second
        // submission.
        user.asObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userProxy -> userProxy.isLoaded())
                .cast(User.class)
                .first()
                .subscribe(user1 -> {
                    // Only prescriptions linked to an AZ medication are included in the
                    // reimbursement.
                    RealmResults<Prescription> prescriptions = realm.where(Prescription.class)
                            .isNotNull("azMedication")
                            .findAll();

                    final MiddlewareReimbursement reimbursementObject = new MiddlewareReimbursement();
                    reimbursementObject.setMemberId(user1.getSavingsCard().getMemberId());
                    reimbursementObject.setStreetAddress1(user1.getAddress1());
                    reimbursementObject.setStreetAddress2(user1.getAddress2());
                    reimbursementObject.setCity(user1.getCity());
                    reimbursementObject.setState(user1.getState());
                    reimbursementObject.setZipCode(user1.getZipCode());
                    reimbursementObject.setDateOfTransaction(DateUtils.formatSlashDate(dateOfTransaction));
                    reimbursementObject.setFirstName(user1.getFirstName());
                    reimbursementObject.setLastName(user1.getLastName());
                    reimbursementObject.setMedications(MiddlewareReimbursement.createMedicationsListFrom(prescriptions));
                    reimbursementObject.setPhoneNumber(user1.getPhone());
                    reimbursementObject.setPhoneType(user1.getPhoneType());
                    reimbursementObject.setDateOfBirth(user1.getDateOfBirth());
                    reimbursementObject.setEmail(user1.getEmail());
                    reimbursementObject.setGender(user1.getGender());

                    // Runs on the main thread because of the observeOn above, where Glide expects
                    // into() to be called.
                    Glide.with(context)
                            .load(receiptPhotoUrl)
                            .asBitmap()
                            .transform(new MaxSizeBitmapTransformation(context))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The bitmap has already been limited by
                                    // MaxSizeBitmapTransformation before it is turned into the
                                    // byte payload.
                                    byte[] receipt = BitmapUtils.toByteArray(bitmap);
                                    reimbursementObject.setReceiptPhoto(receipt);
                                    if (callback != null) {
                                        callback.onSubmitReimbursementCallCreated(submitReimbursement(reimbursementObject));
                                    }
                                }
                            });
                });

    }

    /**
     * Fetches the server list and, once, a brand-to-flag map of the stored medications.
     * combineLatest waits for both before restoring the local hasPrescription flags onto the
     * server objects, so a refresh does not reset them. The result is upserted, and the managed
     * copies are returned.
     */
    public Observable<List<Medication>> updateMedications() {
        return Observable.combineLatest(
                retrofit.create(MedicationApi.class).getMedications()
                        .subscribeOn(Schedulers.io())
                        .timeout(10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread()),
                realm.where(Medication.class)
                        .findAllAsync()
                        .asObservable()
                        .filter(oldMedications -> oldMedications.isLoaded())
                        .first()
                        .map(oldMedications -> createMedicationHasPrescriptionMap(oldMedications)),
                (medications, oldMedicationHasPresciptionMap) -> restoreMedicationHasPrescriptionFromMap(medications, oldMedicationHasPresciptionMap)
        )
                .map(medications -> {
                    // Runs on the main thread, where the network result is delivered.
                    realm.beginTransaction();
                    List<Medication> persistedMedications = realm.copyToRealmOrUpdate(medications);
                    realm.commitTransaction();
                    return persistedMedications;
                });
    }


    /**
     * Renames the linked user medication inside a transaction; without one the transaction commits
     * with no change. The same prescription object is emitted either way.
     */
    public Observable<Prescription> updateUserMedicationName(Prescription mPrescription, String newMedicationName) {
        return Observable.just(mPrescription)
                .map(prescription -> {
                    realm.beginTransaction();
                    if (prescription.getUserMedication() != null) {//If prescription has already saved and has user medication object.
                        prescription.getUserMedication().setName(newMedicationName);
                    }
                    realm.commitTransaction();
                    return prescription;
                });
    }

    /**
     * Sends the user's server list with the AZ selections of the given prescriptions removed. A
     * failure or a timeout after 10 seconds emits null instead of an error.
     */
    public Observable<UserCreationResponse> removeUserMedicationsInServer(List<Prescription> alreadySelectedTracker) {
        UserApi api = retrofit.create(UserApi.class);

        return MiddlewareUser.createFrom(realm)
                .map(currentUser -> {
                    Map<String, Object> updates = new HashMap<>();

                    updates.put("medications", getMedicationsToSend(currentUser, alreadySelectedTracker));

                    MiddlewareUpdateUser middlewareUpdateUser = new MiddlewareUpdateUser();
                    middlewareUpdateUser.setUser(currentUser);
                    middlewareUpdateUser.setUpdates(updates);

                    return middlewareUpdateUser;

                })
                .flatMap(middlewareUpdateUser -> api.updateUser(middlewareUpdateUser.getUser().getId(), middlewareUpdateUser)
                        .subscribeOn(Schedulers.io())
                        .timeout(10, TimeUnit.SECONDS)
                        .onErrorReturn(throwable -> null)
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Inserts the prescription as a new row along with a history entry for an AZ medication. Since
     * prescriptions are upserted by primary key elsewhere, inserting one whose key already exists
     * throws, and doOnError then cancels the transaction.
     */
    public Observable<Prescription> savePrescription(Prescription mPrescription) {
        return Observable.just(mPrescription)
                .map(prescription -> {
                    realm.beginTransaction();
                    Prescription realmPrescription = realm.copyToRealm(prescription);

                    // The flag is set on the medication reached from the passed-in object, not
                    // from the managed copy.
                    Medication medication = prescription.getAzMedication();
                    if (medication != null) {
                        medication.setHasPrescription(true);
                    }

                    if (prescription.getAzMedication() != null) {
                        MedicationHistory medicationHistory = MedicationHistory.fromAzMedicationPrescription(prescription);
                        realm.copyToRealm(medicationHistory);
                    }

                    TagService.onMedicationAdded(prescription);

                    realm.commitTransaction();
                    // The managed copy is returned, not the argument, so later edits to it need a
                    // transaction.
                    return realmPrescription;
                }).doOnError(throwable -> {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                });
    }
}
