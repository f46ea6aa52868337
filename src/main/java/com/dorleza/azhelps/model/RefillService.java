/*
 * Keeps stored prescriptions in step with a remote refill API. When a user with a savings card
 * exists, it looks up each prescription that has a medication, marks those with an eligibility
 * answer as eligible, copies refill dates and pharmacy details into their reminders and then
 * fetches the latest refill status. Without such a user it clears eligibility instead. Realm
 * snapshots are copied out before network calls run on the io scheduler, and results are written
 * back on the main thread into the shared realm.
 */
package com.dorleza.azhelps.model;

import android.util.Log;

import com.dorleza.azhelps.api.RefillApi;

import io.realm.Realm;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefillService {
	private static final String TAG = "RefillService";

	private final Retrofit retrofit;
	private final Realm realm;

	/**
	 * Reassigned for each prescription whose status is fetched, so it only ever holds the most
	 * recent subscription.
	 */
	private Subscription autoRefillStatusSubscription;

	public RefillService(Retrofit retrofit, Realm realm) {
		this.retrofit = retrofit;
		this.realm = realm;
	}

	/**
	 * Opens its own transaction, so callers must not already be inside one.
	 */
	private void markPrescriptionAsEligible(Prescription prescription) {
		realm.executeTransaction(transactionRealm -> {
			prescription.setEligibleForAutoRefill(true);

			// The first time a prescription becomes eligible it gets a default auto-refill reminder
			if (!prescription.getHasReceivedDefaultAutoRefill()) {
				prescription.setHasReceivedDefaultAutoRefill(true);

				RefillReminder refillReminder = RefillReminder.createAutoRefillReminder();
				// The managed copy returned by copyToRealm is what gets linked to the
				// prescription.
				prescription.setRefillReminder(realm.copyToRealm(refillReminder));
				TagService.onRefillReminderAdded(prescription);

				prescription.setHasReminder(true);
				prescription.setRemindersEnabled(true);

				// An existing start date is kept, so an earlier reminder schedule is not reset.
				if (prescription.getReminderStartDate() == null) {
					prescription.setReminderStartDate(new Date());
					prescription.setReminderLastSyncDate(new Date());
				}

				realm.copyToRealmOrUpdate(prescription);
			}
		});
	}

	private void removeEligibilityFromPrescriptions() {
		// The filter plus first() waits for the first loaded, valid async result and then
		// completes, so later changes to prescriptions do not run this again.
		realm.where(Prescription.class)
				.isNotNull("azMedication")
				.findAllAsync()
				.asObservable()
				.filter(prescriptions -> prescriptions.isLoaded() && prescriptions.isValid())
				.first()
				.subscribe(prescriptions -> {
					realm.beginTransaction();

					for(Prescription prescription: prescriptions) {
						prescription.setEligibleForAutoRefill(false);
					}

					realm.commitTransaction();
				}, e -> {
					Log.e(TAG, "synchronizeMedicationEligibility", e);
				});
	}

	/**
	 * Only prescriptions that already have a refill reminder are queried, which
	 * updateRefillReminderWithMedicationRefillResponse depends on.
	 */
	private void synchronizeAutoRefillDates(String memberId) {
		realm.where(Prescription.class)
				.isNotNull("azMedication")
				.isNotNull("refillReminder")
				.findAllAsync()
				.asObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.filter(prescriptions -> prescriptions.isLoaded() && prescriptions.isValid())
				.first()
				.map(realm::copyFromRealm)
				.flatMap(Observable::from)
				.map(prescription -> prescription.getAzMedication().getEpsilonCode())
				.observeOn(Schedulers.io())
				.flatMap(s -> getRefill(memberId, s))
				.observeOn(AndroidSchedulers.mainThread())
				.filter(response -> response.getRefillElligible() != null)
				.subscribe(response -> {
					String medicationCode = response.getMedication();
					// The response carries only the medication code, so the managed prescription
					// is looked up again on the main thread; if several share a code, findFirst
					// picks one.
					Prescription prescription = realm.where(Prescription.class)
							.equalTo("azMedication.epsilonCode", medicationCode)
							.findFirst();
					if(prescription != null && prescription.isValid()) {
						updateRefillReminderWithMedicationRefillResponse(prescription, response);
						// The status request starts only after the dates for that prescription are
						// written.
						synchronizeAutoRefillStatus(memberId, prescription);
					}
				}, e -> Log.e(TAG, "synchronizeAutoRefill", e));
	}

	private void synchronizeAutoRefillStatus(String memberId, Prescription prescription) {
		// getRefillStatus delivers on the main thread, so the write happens there too.
		autoRefillStatusSubscription = getRefillStatus(memberId, prescription.getAzMedication().getEpsilonCode())
				.subscribe(refillStatus -> realm.executeTransaction(realm -> prescription.setLastRefillStatus(refillStatus.getRefillStatus())), e -> Log.e(TAG, "synchronizeAutoRefillStatus", e));
	}

	/**
	 * Same pipeline as synchronizeAutoRefillDates, but without the reminder filter, so every
	 * prescription with a medication can be marked eligible.
	 */
	private void updateEligibilityOnPrescriptions(String memberId) {
		realm.where(Prescription.class)
				.isNotNull("azMedication")
				.findAllAsync()
				.asObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.filter(prescriptions -> prescriptions.isLoaded() && prescriptions.isValid())
				.first()
				.map(realm::copyFromRealm)
				.flatMap(Observable::from)
				.map(prescription -> prescription.getAzMedication().getEpsilonCode())
				.observeOn(Schedulers.io())
				.flatMap(s -> getRefill(memberId, s))
				.observeOn(AndroidSchedulers.mainThread())
				.filter(response -> response.getRefillElligible() != null)
				.subscribe(response -> {
					String medicationCode = response.getMedication();
					Prescription prescription = realm.where(Prescription.class)
							.equalTo("azMedication.epsilonCode",medicationCode)
							.findFirst();
					if(prescription != null && prescription.isValid()) {
						markPrescriptionAsEligible(prescription);
					}
				}, e -> Log.e(TAG, "synchronizeMedicationEligibility", e));
	}

	private void updateRefillReminderWithMedicationRefillResponse(Prescription prescription, MedicationRefillResponse medicationRefillResponse) {
		// Writes all five reminder fields in one transaction, so they are stored together.
		realm.beginTransaction();
		prescription.getRefillReminder().setAutoRefillDueDate(medicationRefillResponse.getRefillsDueDate());
		prescription.getRefillReminder().setAutoRefillEligibleDate(medicationRefillResponse.getRefillElligibleDate());
		prescription.getRefillReminder().setAutoRefillRemainingRefills(medicationRefillResponse.getRefillsRemaining());
		prescription.getRefillReminder().setPharmacyName(medicationRefillResponse.getPharmacyName());
		prescription.getRefillReminder().setPharmacyPhone(medicationRefillResponse.getPharmacyPhone());
		realm.commitTransaction();
	}

	/**
	 * The timeout sits before onErrorReturn, so a call that takes more than 10 seconds also yields
	 * an empty response instead of ending the stream. doOnNext tags the response with the
	 * requested code, which is later used to find the prescription again.
	 */
	public Observable<MedicationRefillResponse> getRefill(String memberId, String medicationCode) {
		return retrofit.create(RefillApi.class)
				.getRefill(memberId, medicationCode)
				.subscribeOn(Schedulers.io())
				.timeout(10, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorReturn(throwable -> new MedicationRefillResponse())
				.doOnNext(response -> response.setMedication(medicationCode));
	}

	/**
	 * Unlike getRefill, this has no error fallback, so failures and timeouts reach the
	 * subscriber's error handler.
	 */
	public Observable<RefillStatus> getRefillStatus(String memberId, String medicationCode) {
		return retrofit.create(RefillApi.class)
				.getRefillStatus(memberId, medicationCode)
				.subscribeOn(Schedulers.io())
				.timeout(10, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Reads the "refillsRemaining" entry and parses it, so "3" becomes 3. A missing entry passes
	 * null to parseInt, which throws NumberFormatException, and that is delivered as an error.
	 */
	public Observable<Integer> orderRefill(String memberId, String medicationCode) {
		return retrofit.create(RefillApi.class)
				.getRefillOrder(memberId, medicationCode)
				.subscribeOn(Schedulers.io())
				.timeout(10, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.map(stringStringMap -> stringStringMap.get("refillsRemaining"))
				.map(Integer::parseInt);
	}

	public void synchronizeAutoRefillPrescriptions() {
		// Only the first stored user is checked.
		User user = realm.where(User.class).findFirst();
		if(user != null && user.isValid() && user.getSavingsCard() != null) {
			String memberId = user.getSavingsCard().getMemberId();

			// Both calls start separate async chains, so their results can arrive in any order.
			updateEligibilityOnPrescriptions(memberId);
			synchronizeAutoRefillDates(memberId);
		} else {
			removeEligibilityFromPrescriptions();
		}
	}
}
