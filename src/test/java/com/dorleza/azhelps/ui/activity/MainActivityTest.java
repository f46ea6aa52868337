/*
 * Tests for the main tabbed screen and for deep-link routing. parseDeepLink runs
 * ParseDeepLinkActivity on a VIEW intent, asserts it finished and returns the intent it passed on.
 * Without a signed-in user, a link goes to the welcome screen and carries its path and query. A
 * call link is turned into a dial intent. With a user, each route opens MainActivity, which starts
 * the target screen and selects a tab.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class MainActivityTest extends UserAppTest {

    /**
     * Returns the intent the parser started, or null when it started none.
     */
    private Intent parseDeepLink(String uri) {
        ParseDeepLinkActivity parser = Robolectric.buildActivity(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        assertTrue(parser.isFinishing());
        return shadowOf(parser).getNextStartedActivity();
    }

    @Test
    public void showsFiveTabsRefreshesMedicationsAndOpensInbox() {
        Realm realm = startedApp(false);
        // Deleting every medication means the wait below passes only once MainActivity has loaded
        // them again.
        realm.executeTransaction(r -> r.delete(Medication.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> realm.where(Medication.class).count() > 0);

        assertEquals(5, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_inbox));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deepLinkWithoutUserOpensWelcomeAndCallDials() {
        // The path keeps its leading slash, and each query parameter becomes an entry in the
        // deep_link_params bundle.
        Intent welcome = parseDeepLink("azhelps://open/savings?x=1");
        assertEquals(WelcomeAndTermsOfUseActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("/savings", welcome.getStringExtra("deep_link_path"));
        assertEquals("1", welcome.getBundleExtra("deep_link_params").getString("x"));

        Intent dial = parseDeepLink("azhelps://open/call?number=8005550100");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:8005550100", dial.getDataString());
    }

    @Test
    public void deepLinksOpenTheirScreenOnTheirTab() {
        startedApp(false);
        // Each row is a path with its query, the activity expected to start (null if none), and
        // the tab expected to be selected.
        Object[][] routes = {
                {"/home/today", TodayActivity.class, NavigationTab.DASHBOARD},
                {"/medications/details?medication=CRT", MedicationDetailMain.class, NavigationTab.RX_INFO},
                {"/reminders/refill?medication=CRT", CreateReminderActivity.class, NavigationTab.REMINDERS},
                {"/savings/mail_order", MailOrderReimbursementActivity.class, NavigationTab.SAVINGS},
                {"/home/refill_rejected?medication=CRT", RefillRequestActivity.class, NavigationTab.DASHBOARD},
                {"/profile", null, NavigationTab.PROFILE},
        };
        for (Object[] route : routes) {
            Intent intent = parseDeepLink("azhelps://open" + route[0]);
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

            Intent next = shadowOf(main).getNextStartedActivity();
            // The profile route only switches tabs and starts no other screen.
            if (route[1] == null) {
                assertNull(next);
            } else {
                assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
                // Routes that name a medication pass its code on as the epsilon_code extra.
                if (((String) route[0]).contains("CRT")) {
                    assertEquals("CRT", next.getStringExtra("epsilon_code"));
                }
            }
            // The pager's page index is expected to equal the tab's ordinal in NavigationTab.
            assertEquals(((NavigationTab) route[2]).ordinal(), ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
        }
    }
}
