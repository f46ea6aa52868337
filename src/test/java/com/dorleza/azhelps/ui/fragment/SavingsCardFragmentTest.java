/*
 * Robolectric tests of the savings tab, reached through the "/savings" deep link. They check the
 * card fields and the server total after one refill, and a live switch to the no-card page when
 * coverage changes. They also check that rotating during registration sends exactly one POST
 * /v1/users. The last test asserts which fragment FragmentFactory picks for the SAVINGS tab as the
 * stored user's state advances.
 */
package com.dorleza.azhelps.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.SavingsCard;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.activity.HelperToUpdateValuesActivity;
import com.dorleza.azhelps.ui.activity.MainActivity;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class SavingsCardFragmentTest extends UserAppTest {

    /**
     * Gives null when no view has that id, so tests use it to tell which page is currently
     * showing.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private Activity openSavingsTab() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("deep_link_path", "/savings")).setup().get();
    }

    @Test
    public void savingsTabShowsTheCardAndTheTotalFetchedFromTheServer() {
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        prescribe("CRT");
        // A one-element array, because the lambda can only capture effectively final locals. It
        // stays null until the refill callback stores the count.
        Integer[] left = new Integer[1];
        new RefillService(retrofit(), realm()).orderRefill(memberId, "CRT").subscribe(n -> left[0] = n);
        waitFor(() -> left[0] != null);

        Activity main = openSavingsTab();
        // "$25.00" is the total expected after the single refill ordered above.
        waitFor(() -> "$25.00".equals(text(main, R.id.totalValue)));

        assertEquals(memberId, text(main, R.id.cardMemberId));
        assertEquals("600000", text(main, R.id.cardBin));
        // The same total must also be stored on the user's savings card in Realm.
        assertEquals("$25.00", realm().where(User.class).findFirst().getSavingsCard().getTotalSavingsAmount());
    }

    @Test
    public void aMedicareCoverageTurnsTheCardPageIntoTheNoCardPage() {
        startedApp(true);
        prescribe("CRT");
        Activity main = openSavingsTab();
        waitFor(() -> text(main, R.id.cardMemberId) != null);

        Realm realm = realm();
        // Both changes commit in one transaction, so the open tab sees the new coverage and the
        // deleted card together.
        realm.beginTransaction();
        User user = realm.where(User.class).findFirst();
        user.setHealthCoverage("medicare-medicaid");
        user.getSavingsCard().deleteFromRealm();
        realm.commitTransaction();

        waitFor(() -> main.findViewById(R.id.learnMoreButton) != null);
        // The member id view is gone once the no-card page replaces the card page.
        assertEquals(null, text(main, R.id.cardMemberId));
    }

    @Test
    public void turningTheDeviceWhileTheRetryRegistersSendsOneRegistration() throws Exception {
        List<String> requests = recordRequests();
        startedApp(false);
        ActivityController<HelperToUpdateValuesActivity> helper = Robolectric.buildActivity(HelperToUpdateValuesActivity.class,
                new Intent().putExtra("update_task", HelperToUpdateValuesActivity.UpdateTask.REGISTER_USER)).setup();
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The rotation happens while the registration is in progress.
        helper.configurationChange(turned);

        waitFor(() -> helper.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(helper.get()).getResultCode());
        // The trailing space in "POST /v1/users " counts only that exact path, not longer ones
        // such as /v1/users/....
        assertEquals(1, requests.stream().filter(request -> request.startsWith("POST /v1/users ")).count());
    }

    @Test
    public void savingsTabPageFollowsTheUserState() {
        Realm realm = realm();
        FragmentFactory factory = new FragmentFactory(realm);
        realm.beginTransaction();
        // Later setters act on the managed copy returned here, inside transactions, so the factory
        // reads each new state from Realm.
        User user = realm.copyToRealm(new User());
        user.setShowRegistrationErrorPage(true);
        realm.commitTransaction();
        // A registration error page takes priority even though the user has nothing else set.
        assertEquals(RegistrationErrorFragment.class, factory.createFragment(NavigationTab.SAVINGS).getClass());

        realm.beginTransaction();
        user.setShowRegistrationErrorPage(false);
        realm.commitTransaction();
        // With the error flag cleared and no prescription stored, the tab shows the no-medications
        // page.
        assertEquals(SavingsNoMedicationsFragment.class, factory.createFragment(NavigationTab.SAVINGS).getClass());

        realm.beginTransaction();
        Medication medication = new Medication();
        medication.setEpsilonCode("CRT");
        Prescription prescription = new Prescription();
        prescription.setId("p1");
        prescription.setAzMedication(medication);
        realm.copyToRealm(prescription);
        user.setHealthCoverage("medicare-medicaid");
        user.setDidCompleteRegistration(true);
        realm.commitTransaction();
        // A prescription plus medicare-medicaid coverage gives the no-card page.
        assertEquals(NoSavingsCardFragment.class, factory.createFragment(NavigationTab.SAVINGS).getClass());

        realm.beginTransaction();
        user.setHealthCoverage("commercial");
        realm.commitTransaction();
        // Commercial coverage without a card gives the savings page, and adding a card below turns
        // it into the card page.
        assertEquals(SavingsFragment.class, factory.createFragment(NavigationTab.SAVINGS).getClass());

        realm.beginTransaction();
        user.setSavingsCard(realm.copyToRealm(new SavingsCard()));
        realm.commitTransaction();
        assertEquals(SavingsCardFragment.class, factory.createFragment(NavigationTab.SAVINGS).getClass());
    }
}
