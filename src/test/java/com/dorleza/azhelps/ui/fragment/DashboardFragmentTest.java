/*
 * Robolectric tests of the home dashboard for a user who has one prescription saved.
 * homeOfLipivexUser starts the app, saves a prescription for the medication whose epsilonCode is
 * "CRT", builds MainActivity and waits until the heart article appears, so both tests begin from a
 * loaded dashboard. The first test checks which cards and articles show. It then follows one
 * article into WebViewActivity and shares it through a mail app that the test registers itself.
 * The second test opens the lifestyle filter for a result, picks Nutrition and hands the result
 * back to MainActivity. It then checks that the dashboard narrows its articles.
 */
package com.dorleza.azhelps.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.activity.LifestyleFilterActivity;
import com.dorleza.azhelps.ui.activity.MainActivity;
import com.dorleza.azhelps.ui.activity.WebViewActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 2000dp-tall screen lets the RecyclerViews lay out enough rows that adapter position 2 and
 * every filter row have views; a RecyclerView makes no view holder or child for a row it has not
 * laid out.
 */
@Config(qualifiers = "h2000dp")
public class DashboardFragmentTest extends UserAppTest {

    /**
     * Looks one level deep: the child fragment managers of each top-level fragment. Gives null
     * when no DashboardFragment is attached there.
     */
    static DashboardFragment dashboard(MainActivity main) {
        for (Fragment holder : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : holder.getChildFragmentManager().getFragments()) {
                if (child instanceof DashboardFragment) {
                    return (DashboardFragment) child;
                }
            }
        }
        return null;
    }

    /** The main screen of a user who takes LIPIVEX (high cholesterol), once its articles show. */
    private MainActivity homeOfLipivexUser() {
        Realm realm = startedApp(false);
        Medication lipivex = realm.where(Medication.class).equalTo("epsilonCode", "CRT").findFirst();
        // The bare subscribe() only starts the save. The waitFor below is what holds the test
        // until the dashboard has loaded.
        new MedicationService(retrofit(), realm).savePrescription(Prescription.createFromMedication(lipivex, null)).subscribe();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on the article title ensures that the asynchronous article load has reached the
        // view before any test reads it.
        waitFor(() -> textOf(dashboard(main).getView()).contains("Eating for a healthy heart"));
        return main;
    }

    @Test
    public void homeShowsTheCardsOfTheUsersStateAndTheArticlesOfItsConditions() {
        MainActivity main = homeOfLipivexUser();
        View home = dashboard(main).getView();
        String shown = textOf(home);
        // The screen text is the failure message, so a failing run shows everything that was
        // displayed.
        assertTrue(shown, shown.contains("Save on your medications") && shown.contains("Set a reminder"));
        assertTrue(shown.contains("Taking your medication on time"));
        // Articles of conditions this user lacks must stay off the dashboard.
        assertFalse(shown.contains("Walking after dinner") || shown.contains("Breathing easier at home"));

        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Position 2 is the third row, which the test expects to be the heart article.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // Robolectric records started activities instead of launching them, so the test builds
        // WebViewActivity from the recorded intent.
        Intent article = shadowOf(main).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, article).setup().get();
        assertEquals("https://www.example.com/articles/a-101.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // A fake mail app that handles plain-text sends, registered so the share intent has an app
        // to resolve to.
        ResolveInfo mail = new ResolveInfo();
        mail.nonLocalizedLabel = "Mail";
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.name = "com.example.mail.Compose";
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        mail.activityInfo.applicationInfo.packageName = mail.activityInfo.packageName = "com.example.mail";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        // Running pending main-thread work lets the toolbar menu update before its share item is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) web.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_share).isVisible());
        web.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent shared = shadowOf(web).getNextStartedActivity();
        assertEquals("com.example.mail.Compose", shared.getComponent().getClassName());
        // The shared link is the article URL without ".html", unlike the loaded URL (a-101 versus
        // a-101.html).
        assertEquals("https://www.example.com/articles/a-101", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Eating for a healthy heart", shared.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void chosenFilterNarrowsTheArticles() {
        MainActivity main = homeOfLipivexUser();
        View home = dashboard(main).getView();
        click(home.findViewById(R.id.filterButton));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        LifestyleFilterActivity filter = Robolectric.buildActivity(LifestyleFilterActivity.class, asked.intent).setup().get();
        RecyclerView rows = filter.findViewById(R.id.recyclerView);
        waitFor(() -> textOf(rows).contains("Nutrition"));
        // Clicks every row whose text starts with "Nutrition". If there is none, the RESULT_OK
        // check below fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).startsWith("Nutrition")) {
                click(rows.getChildAt(i));
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // Delivers the filter's result to MainActivity, as the system would after the filter
        // finishes.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // The medication article leaving the dashboard shows that the filter was applied; the
        // Nutrition-related heart article must remain.
        waitFor(() -> !textOf(home).contains("Taking your medication on time"));
        assertTrue(textOf(home).contains("Eating for a healthy heart"));
    }
}
