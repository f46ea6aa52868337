/*
 * One end-to-end test of a medication's detail screens. It adds a prescription for the medication
 * in row 3 through CreatePrescriptionActivity, choosing its second indication. It then opens
 * MedicationDetailMain for that medication and checks the rows, the header's two links and the
 * intent for the brand article. Last, it opens MedicationBrandInfoActivity with that intent,
 * checks the two pages it loads, and toggles the safety-information panel.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;
import com.dorleza.azhelps.utils.IsiWebHelper;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MedicationDetailMainTest extends UserAppTest {

    /**
     * Base address of the brand's pages; every expected URL in the test is built from it.
     */
    private static final String BREATHALIS = "https://www.example.com/medications/breathalis/";

    @Test
    public void detailShowsTheBrandEntryOfTheChosenIndicationItsLinksAndTheBrandArticle() {
        Realm realm = startedApp(false);
        CreatePrescriptionActivity create = Robolectric.buildActivity(CreatePrescriptionActivity.class).setup().get();
        RecyclerView medications = create.findViewById(R.id.recyclerView);
        // Scrolling first makes sure position 3 is laid out, so findViewHolderForAdapterPosition
        // does not return null.
        medications.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(medications.findViewHolderForAdapterPosition(3).itemView);
        MedicationSelectionDialog dialog = (MedicationSelectionDialog) create.getSupportFragmentManager()
                .findFragmentByTag(MedicationSelectionDialog.TAG);
        ListView indications = dialog.getDialog().findViewById(android.R.id.list);
        // Picks the list item at position 1, the second indication, which the Realm check below
        // shows is COPD.
        indications.performItemClick(null, 1, 1);
        click(dialog.getDialog().findViewById(R.id.btn_continue));
        // The activity finishes once the prescription is saved.
        waitFor(create::isFinishing);
        assertEquals("COPD", realm.where(Prescription.class).findFirst().getIndication());

        MedicationDetailMain detail = Robolectric.buildActivity(MedicationDetailMain.class,
                new Intent().putExtra("epsilon_code", "BRT")).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(textOf(rows).contains("for COPD"));
        View header = rows.findViewHolderForAdapterPosition(0).itemView;
        click(header.findViewById(R.id.prescribingInformationTextView));
        // The prescribing information opens as the data URI of the started intent.
        assertEquals(BREATHALIS + "prescribing-information.pdf", shadowOf(detail).getNextStartedActivity().getDataString());
        click(header.findViewById(R.id.approvedUsersTextView));
        // The approved-uses page is passed as a "url" extra, not as data.
        assertEquals(BREATHALIS + "isi-2.html", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent brandInfo = shadowOf(detail).getNextStartedActivity();

        MedicationBrandInfoActivity brand = Robolectric.buildActivity(MedicationBrandInfoActivity.class, brandInfo).setup().get();
        assertEquals("COPD", brand.getSupportActionBar().getTitle());
        WebView isi = brand.findViewById(R.id.isiWebView);
        assertEquals(BREATHALIS + "isi-2.html", shadowOf(isi).getLastLoadedUrl());
        assertEquals(BREATHALIS + "brand-2.html", shadowOf((WebView) brand.findViewById(R.id.mainWebView)).getLastLoadedUrl());
        // Finishing the safety-information page makes the activity call into the page through the
        // IsiWrapper interface.
        shadowOf(isi).getWebViewClient().onPageFinished(isi, BREATHALIS + "isi-2.html");
        assertTrue(shadowOf(isi).getLastLoadedUrl().startsWith("javascript:IsiWrapper.setIsiBodyTop("));
        IsiWebHelper page = (IsiWebHelper) shadowOf(isi).getJavascriptInterface("IsiWrapper");
        // Acts as the page reporting a body top of 100; the panel is then resized to the helper's
        // collapsed height.
        page.setIsiBodyTop(100);
        View panel = brand.findViewById(R.id.topContainer);
        waitFor(() -> panel.getLayoutParams().height == page.getCollapsedHeight());

        // The icon switches the panel between MATCH_PARENT and the collapsed height.
        click(brand.findViewById(R.id.expandCollapseIcon));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, panel.getLayoutParams().height);
        click(brand.findViewById(R.id.expandCollapseIcon));
        assertEquals(page.getCollapsedHeight(), panel.getLayoutParams().height);
    }
}
