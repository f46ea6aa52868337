/*
 * Calls the user, refill, medication and message-center services directly against the local test
 * server and checks what each emits, including its error answers. Each test builds the services on
 * the inherited retrofit() and realm(). It then reads each call's first emission through first(),
 * which blocks until a value or an error arrives. The user-service test depends on order:
 * setupUser stores the user, a savings card is attached in a write transaction before the
 * migration call, and medications are fetched before a prescription can be built from a stored
 * Medication.
 */
package com.dorleza.azhelps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorleza.azhelps.UserAppTest;
import com.urbanairship.UAirship;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;

import retrofit2.Response;

import rx.Observable;

/**
 * The services' calls against the server stand-in that the screens' tests do not make, with the
 * error answers the app's error paths handle.
 */
public class ServerCallsTest extends UserAppTest {

    /** Subscribes and waits for the first value, or the error when the call fails. */
    private Object first(Observable<?> call) {
        // A one-slot array lets the lambdas store the result, because a captured local must be
        // effectively final.
        Object[] result = new Object[1];
        // Values and errors land in the same slot, so a failed call returns its Throwable. The
        // caller's cast then throws ClassCastException, and that fails the test.
        call.first().subscribe(value -> result[0] = value, error -> result[0] = error);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void userServiceTakesOverAMigratedCardAndEnrolsAMedication() {
        Realm realm = realm();
        UserService users = new UserService(retrofit(), realm);
        // setupUser stores the user that the findFirst below reads. Realm writes need a
        // transaction, hence the begin/commit around the card.
        users.setupUser("ga-1");
        SavingsCard card = new SavingsCard();
        card.setMemberId("10000000777");
        realm.beginTransaction();
        // copyToRealm makes the card managed before it is linked to the managed user.
        realm.where(User.class).findFirst().setSavingsCard(realm.copyToRealm(card));
        realm.commitTransaction();

        // The migration keeps the member id set above and comes back with commercial coverage and
        // completed registration.
        User migrated = (User) first(users.registerMigratedUser());
        assertEquals("10000000777", migrated.getSavingsCard().getMemberId());
        assertEquals("commercial", migrated.getHealthCoverage());
        assertTrue(migrated.isDidCompleteRegistration());
        assertEquals("$0.00", ((User) first(users.updateSavingsCardAmountFromMiddleware("10000000777")))
                .getSavingsCard().getTotalSavingsAmount());

        // Fills the Medication table; without this, findFirst on the next line would return null.
        first(new MedicationService(retrofit(), realm).updateMedications());
        Prescription prescription = Prescription.createFromMedication(realm.where(Medication.class).findFirst(), null);
        String serverId = migrated.getServerId();
        // enrollUser emits the raw Response, and success here is a 204 with no body.
        assertEquals(204, ((Response<?>) first(users.enrollUser(prescription, serverId, true))).code());
    }

    @Test
    public void refillServiceAnswersAnUnknownMedicationEmpty() {
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        RefillService refills = new RefillService(retrofit(), realm());

        // "ZZZ" is a code the server has no data for; the answer arrives as a response with null
        // eligibility, not as an error.
        assertNull(((MedicationRefillResponse) first(refills.getRefill(memberId, "ZZZ"))).getRefillElligible());
    }

    @Test
    public void medicationServiceUpdatesTheUsersMedications() {
        startedApp(true);
        MedicationService medications = new MedicationService(retrofit(), realm());
        Prescription added = Prescription.createFromMedication(realm().where(Medication.class).equalTo("epsilonCode", "GLC").findFirst(), null);

        assertEquals("User updated", ((UserCreationResponse) first(medications.addUserMedicationInServer(added))).getMessage());
        assertEquals("User updated", ((UserCreationResponse) first(medications.removeUserMedicationsInServer(List.of(added)))).getMessage());
    }

    @Test
    public void messageCenterServiceReadsTheInboxUsersMessageBody() {
        MessageCenterService messages = new MessageCenterService(retrofit());
        // Builds the message-body URL from the base_url resource, the Urban Airship inbox user id
        // and the message id msg-2.
        String mine = app.getString(com.dorleza.AZhelps.R.string.base_url) + "api/user/"
                + UAirship.shared().getInbox().getUser().getId() + "/messages/message/msg-2/body/";

        assertTrue(((String) first(messages.getMessageBody(mine))).contains("Refill reminder"));
    }
}
