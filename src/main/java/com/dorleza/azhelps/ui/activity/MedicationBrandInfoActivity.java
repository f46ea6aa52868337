/*
 * Shows a medication's brand information in a main WebView, with an optional ISI panel above it
 * that can be expanded to full height or collapsed. launch copies values from the Prescription and
 * BrandInfo into intent extras, and onCreate reads them back to configure the web views, the links
 * row and the guide link. The tap handlers then open the approved-uses, prescribing-information
 * and guide pages.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.BrandInfo;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.IsiWebHelper;
import com.dorleza.azhelps.utils.webview.ArticleWebViewClient;

public class MedicationBrandInfoActivity extends android.support.v7.app.AppCompatActivity {

    private boolean expanded = false;
    private IsiWebHelper isiWebHelper;
    private String prescriptionUrl;
    private String approvedUsesUrl;
    private String brandName;
    private String guideUrl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.isiWebView)
    WebView isiWebView;

    @BindView(R.id.mainWebView)
    WebView mainWebView;

    @BindView(R.id.expandCollapseIcon)
    ImageView expandCollapseIcon;

    @BindView(R.id.topContainer)
    FrameLayout topContainer;

    @BindView(R.id.medicationGuideTextView)
    View medicationGuideTextView;

    @BindView(R.id.separator)
    View separator;

    @BindView(R.id.linksContainer)
    View linksContainer;

    @BindView(R.id.prescribingInformationTextView)
    TextView prescriptionInformationTextView;

    /**
     * top_url and approved_uses_url come from the same ISI URL, so the approved-uses link opens
     * the page shown in the top panel; getAzMedication is dereferenced repeatedly, so it must be
     * non-null.
     */
    public static void launch(final Context context, final Prescription prescription, final BrandInfo info) {
        final Intent intent = new Intent(context, MedicationBrandInfoActivity.class);
        intent.putExtra("top_url", Medication.getIsiUrlForPrescription(prescription));
        intent.putExtra("bottom_url", info.getContentUrl());
        intent.putExtra("title", info.getShortTitle());
        intent.putExtra("top_lines", prescription.getAzMedication().getIsiBodyLines());
        intent.putExtra("brand_name", prescription.getAzMedication().getBrandName());
        intent.putExtra("prescription_label", prescription.getAzMedication().getPrescribingInformationLabel());
        intent.putExtra("prescription_url", prescription.getAzMedication().getPrescribingInformationUrl());
        intent.putExtra("approved_uses_url", Medication.getIsiUrlForPrescription(prescription));
        intent.putExtra("guide_url", prescription.getAzMedication().getGuideUrl());

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_brand_info);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without extras the web views are left unloaded and the URL fields stay null.
        if (getIntent().getExtras() != null) {
            final String isiUrl = getIntent().getStringExtra("top_url");
            final String url = getIntent().getStringExtra("bottom_url");
            final String title = getIntent().getStringExtra("title");
            // Defaults to 2 when the extra is absent and is passed to IsiWebHelper as the panel's
            // line count.
            final int lines = getIntent().getIntExtra("top_lines", 2);
            prescriptionUrl = getIntent().getStringExtra("prescription_url");
            approvedUsesUrl = getIntent().getStringExtra("approved_uses_url");
            brandName = getIntent().getStringExtra("brand_name");
            guideUrl = getIntent().getStringExtra("guide_url");

            setupWebViews(isiUrl, url, title, lines);

            final String prescriptionLabel = getIntent().getStringExtra("prescription_label");
            if (!TextUtils.isEmpty(prescriptionLabel)) {
                prescriptionInformationTextView.setText(prescriptionLabel);
            }

            // With no guide URL the guide link and its separator are hidden; otherwise the
            // listener set here replaces the debounced one ButterKnife attached, and both end in
            // openGuide.
            if (TextUtils.isEmpty(guideUrl)) {
                medicationGuideTextView.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else {
                medicationGuideTextView.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
                medicationGuideTextView.setOnClickListener(this::openGuide);
            }
        }
    }

    /**
     * When there is no ISI URL, or it is the same page as the content, the top panel and links row
     * are hidden and no IsiWebHelper is made; otherwise the panel loads the ISI page with default
     * caching. The main view always loads the content with JavaScript enabled and sets the action
     * bar title.
     */
    private void setupWebViews(final String hero, final String content, final String title, final int lines) {
        if (hero == null || hero.equals(content)) {
            topContainer.setVisibility(View.GONE);
            linksContainer.setVisibility(View.GONE);
        } else {
            linksContainer.setVisibility(View.VISIBLE);
            isiWebHelper = new IsiWebHelper(this, isiWebView, topContainer, lines);

            WebSettings webSettings = isiWebView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            isiWebView.loadUrl(hero);
        }

        mainWebView.getSettings().setJavaScriptEnabled(true);
        mainWebView.loadUrl(content);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

        // Each view gets its own ArticleWebViewClient holding its starting URL; only the ISI
        // client reports finished page loads, which call loadIsiUrl.
        final ArticleWebViewClient isiWebViewClient = new ArticleWebViewClient(this);
        isiWebViewClient.setUrl(hero);
        isiWebViewClient.setOnPageLoadedListener(this::loadIsiUrl);
        isiWebView.setWebViewClient(isiWebViewClient);

        final ArticleWebViewClient mainWebViewClient = new ArticleWebViewClient(this);
        mainWebViewClient.setUrl(content);
        mainWebView.setWebViewClient(mainWebViewClient);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after the ISI page has loaded and loads the script URL built by the isiWebHelper from
     * setupWebViews into the same view.
     */
    void loadIsiUrl(final WebView view, final String url) {
        view.loadUrl(isiWebHelper.buildScriptUrl());
    }

    /**
     * Toggles the top panel: expanded, it takes MATCH_PARENT (-1) both ways; collapsed, it keeps
     * full width at the helper's collapsed height. The icon switches between close and chevron to
     * match.
     */
    @OnClick(R.id.expandCollapseIcon)
    public void onExpandCollapseIconClick() {
        if (!expanded) {
            topContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            expanded = true;
            expandCollapseIcon.setImageResource(R.drawable.ic_close_mulberry_24dp);
        } else {
            topContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, isiWebHelper.getCollapsedHeight()));
            expanded = false;
            expandCollapseIcon.setImageResource(R.drawable.chevron_right);
        }
    }

    @OnClick(R.id.medicationGuideTextView)
    public void onGuideTapped() {
        openGuide(medicationGuideTextView);
    }

    /**
     * Opens the approved-uses URL in WebViewActivity under the safety-information title, and does
     * nothing when the URL is null or empty.
     */
    @OnClick(R.id.approvedUsersTextView)
    public void onApprovedUsersTapped() {
        if (approvedUsesUrl != null && approvedUsesUrl.length() > 0) {
            WebViewActivity.startWithUrlAndViewer(this, getString(R.string.safety_information), approvedUsesUrl,
                    false);
        }
    }

    /**
     * Prescribing information opens through IntentUtils.openUrl rather than the in-app viewer, and
     * only for a non-empty URL.
     */
    @OnClick(R.id.prescribingInformationTextView)
    public void onPrescriptionTapped() {
        if (prescriptionUrl != null && prescriptionUrl.length() > 0) {
            IntentUtils.openUrl(this, prescriptionUrl);
        }
    }

    /**
     * Takes a View so it can serve as a click-listener reference; opens the guide in
     * WebViewActivity titled with the brand name, passing true where the approved-uses link passes
     * false.
     */
    void openGuide(final View view) {
        WebViewActivity.startWithUrlAndViewer(this, brandName, guideUrl, true);
    }
}
