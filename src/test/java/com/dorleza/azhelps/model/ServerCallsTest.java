package com.dorleza.azhelps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.Registered;
import com.dorleza.azhelps.model.middleware.MiddlewareReimbursement;
import com.urbanairship.UAirship;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * The services' calls against the server stand-in that the screens' tests do not make, with the
 * error answers the app's error paths handle.
 */
public class ServerCallsTest extends AppTest {

    /** Subscribes and waits for the first value, or the error when the call fails. */
    private Object first(Observable<?> call) {
        Object[] result = new Object[1];
        call.first().subscribe(value -> result[0] = value, error -> result[0] = error);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private Retrofit retrofit() {
        return Registered.retrofit(app);
    }

    @Test
    public void userServiceTakesOverAMigratedCardAndEnrolsOnlyKnownMedications() {
        Realm realm = realm();
        UserService users = new UserService(retrofit(), realm);
        users.setupUser("ga-1");
        SavingsCard card = new SavingsCard();
        card.setMemberId("10000000777");
        realm.beginTransaction();
        realm.where(User.class).findFirst().setSavingsCard(realm.copyToRealm(card));
        realm.commitTransaction();

        User migrated = (User) first(users.registerMigratedUser());
        assertEquals("10000000777", migrated.getSavingsCard().getMemberId());
        assertEquals("commercial", migrated.getHealthCoverage());
        assertTrue(migrated.isDidCompleteRegistration());
        assertEquals("$0.00", ((User) first(users.updateSavingsCardAmountFromMiddleware("10000000777")))
                .getSavingsCard().getTotalSavingsAmount());

        first(new MedicationService(retrofit(), realm).updateMedications());
        Prescription prescription = Prescription.createFromMedication(realm.where(Medication.class).findFirst(), null);
        String serverId = migrated.getServerId();
        assertEquals(204, ((Response<?>) first(users.enrollUser(prescription, serverId, true))).code());
        Prescription unknown = new Prescription();
        unknown.setId("p-unknown");
        unknown.setAzMedication(new Medication());
        unknown.getAzMedication().setEpsilonCode("ZZZ");
        assertEquals(404, ((Response<?>) first(users.enrollUser(unknown, serverId, true))).code());
    }

    @Test
    public void refillServiceAnswersUnknownMedicationsEmptyAndRefusesAnOrderPastTheLastRefill() {
        String memberId = Registered.register(this).getSavingsCard().getMemberId();
        RefillService refills = new RefillService(retrofit(), realm());

        assertNull(((MedicationRefillResponse) first(refills.getRefill(memberId, "ZZZ"))).getRefillElligible());
        for (int left = 2; left >= 0; left--) {
            assertEquals(left, first(refills.orderRefill(memberId, "CRT")));
        }
        assertEquals(409, ((HttpException) first(refills.orderRefill(memberId, "CRT"))).code());
        RefillStatus status = (RefillStatus) first(refills.getRefillStatus(memberId, "CRT"));
        assertEquals(RefillStatus.Status.FAILED, status.getRefillStatus());
        assertEquals("0", status.getRefillsRemaining());
    }

    @Test
    public void medicationServiceUpdatesTheUsersMedicationsAndRefusesAClaimOfAnUnknownMember() {
        Registered.register(this);
        MedicationService medications = new MedicationService(retrofit(), realm());
        Prescription added = Prescription.createFromMedication(realm().where(Medication.class).equalTo("epsilonCode", "GLC").findFirst(), null);

        assertEquals("User updated", ((UserCreationResponse) first(medications.addUserMedicationInServer(added))).getMessage());
        List<Prescription> removed = new ArrayList<>(realm().where(Prescription.class).findAll());
        assertEquals("User updated", ((UserCreationResponse) first(medications.removeUserMedicationsInServer(removed))).getMessage());
        MiddlewareReimbursement claim = new MiddlewareReimbursement();
        claim.setMemberId("00000000000");
        assertEquals(404, ((HttpException) first(medications.submitReimbursement(claim).toObservable())).code());
    }

    @Test
    public void lifestyleServiceStoresTheArticlesAndKeepsThoseForTheUsersConditions() {
        Registered.register(this);
        LifestyleService lifestyle = new LifestyleService(retrofit(), realm());

        LifestyleResponse response = (LifestyleResponse) first(lifestyle.getLifestyleArticle(app));
        assertEquals(4, realm().where(LifestyleContent.class).count());
        assertEquals(response.getRealmSections().size(), realm().where(LifestyleSection.class).count());
        List<?> shown = (List<?>) first(lifestyle.getFilteredArticles());
        assertEquals(2, shown.size());
        assertEquals("a-101", ((LifestyleContent) shown.get(0)).getArticleId() + "");
    }

    @Test
    public void messageCenterServiceReadsOnlyTheInboxUsersOwnMessages() {
        MessageCenterService messages = new MessageCenterService(retrofit());
        String mine = app.getString(com.dorleza.AZhelps.R.string.base_url) + "api/user/"
                + UAirship.shared().getInbox().getUser().getId() + "/messages/message/msg-2/body/";

        assertTrue(((String) first(messages.getMessageBody(mine))).contains("Refill reminder"));
        String others = mine.replace(UAirship.shared().getInbox().getUser().getId(), "someone-else");
        assertEquals(401, ((HttpException) first(messages.getMessageBody(others))).code());
    }
}
