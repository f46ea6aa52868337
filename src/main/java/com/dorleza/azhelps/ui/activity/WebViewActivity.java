/*
 * Shows a web page in a WebView under a toolbar. It is opened either by the static start helpers,
 * which pack the URL, title and optional share data into the intent, or by a deep link whose host
 * must be on an allowed list. onCreate copies those extras into fields, wires a page client, loads
 * the URL and warns with a dialog when there is no network; showProgress and onPageFinished show
 * and hide the progress view. The share menu item appears only for shareable content and lists
 * share targets, and the chosen target receives the stored title, summary, link and image.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.LifestyleContent;
import com.dorleza.azhelps.ui.adapter.ShareTargetAdapter;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.NetworkUtils;
import com.dorleza.azhelps.utils.ShareUtils;
import com.dorleza.azhelps.utils.webview.ArticleWebViewClient;

import java.util.Arrays;
import java.util.List;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.progress_view) View progressView;

    private String url;

    private boolean shareable;
    private String shareableUrl;
    private String articleTitle;
    private String description;
    private String imageUrl;

    /**
     * The share extras are written only when the content is shareable, and onCreate reads them
     * back only under the same is_shareable flag.
     */
    public static void startWithLifestyleContent(Context context, String title, LifestyleContent content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", content.getContentUrl());
        intent.putExtra("title", title);
        intent.putExtra("is_shareable", content.isShareable());
        if (content.isShareable()) {
            intent.putExtra("article_title", content.getTitle());
            intent.putExtra("description", content.getSummary());
            intent.putExtra("image_url", content.getThumbnailImageUrl());
            intent.putExtra("shareable_url", content.getShareableUrl());
        }
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String title, String url) {
        startWithUrlAndViewer(context, title, url, false);
    }

    /**
     * With enableViewer and a non-empty URL, the URL is percent-encoded and wrapped in an embedded
     * document-viewer address. Otherwise the raw URL is stored, possibly null, and onCreate then
     * skips loading.
     */
    public static void startWithUrlAndViewer(Context context, String title, String url, boolean enableViewer) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (enableViewer && url != null && url.length() > 0) {
            String viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);
            intent.putExtra("url", viewerUrl);
        } else {
            intent.putExtra("url", url);
        }
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getIntent().getData() != null) {
            url = getIntent().getData().toString().replace("azhelps.link://", "");
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            // Any host outside R.array.link_hosts closes the activity at once; the return stops
            // the rest of setup from running on a finishing activity.
            if (!Arrays.asList(getResources().getStringArray(R.array.link_hosts)).contains(Uri.parse(url).getHost())) {
                finish();
                return;
            }
        } else {
            url = getIntent().getStringExtra("url");
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");

        // Defaults to false, so startWithUrl and deep links leave the share fields null and the
        // share item hidden.
        shareable = intent.getBooleanExtra("is_shareable", false);
        if (shareable) {
            articleTitle = intent.getStringExtra("article_title");
            description = intent.getStringExtra("description");
            imageUrl = intent.getStringExtra("image_url");
            shareableUrl = intent.getStringExtra("shareable_url");
        }

        // A null or empty title keeps the activity's default title.
        if (title != null && title.length() > 0) {
            setTitle(title);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ArticleWebViewClient articleWebViewClient = new ArticleWebViewClient(this);
        articleWebViewClient.setListener(WebViewActivityAction.create(this));
        articleWebViewClient.setListener(WebViewPageLoadedAction.create(this));
        webView.setWebViewClient(articleWebViewClient);

        // Overview mode with a wide viewport makes wide pages fit the screen width, and JavaScript
        // is enabled for the loaded pages.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // The client is given the URL before loading starts; a null or empty URL leaves the
        // WebView blank.
        if (url != null && url.length() > 0) {
            articleWebViewClient.setUrl(url);
            webView.loadUrl(url);
        }

        // The offline check runs after the load has already been issued, so the dialog appears
        // over whatever the WebView manages to show.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AlertDialogs.showMessageDialog(this, R.string.we_are_sorry, R.string.check_internet_connection, false, true,
                    WebViewDialogClickAction.create(this));
        }
    }

    void onDialogDismissed(DialogInterface dialog, int id) {
        finish();
    }

    void onPageFinished(WebView webView, String url) {
        progressView.setVisibility(View.GONE);
    }

    void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview_activity, menu);
        return true;
    }

    /**
     * Runs when the menu is shown, so the share item's visibility follows the shareable flag set
     * in onCreate.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_share).setVisible(shareable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super runs first, but every item, handled here or not, is reported as consumed by
        // returning true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_share:
                shareArticle();
                break;
        }
        return true;
    }

    /**
     * Asks ShareUtils for the activities able to share shareableUrl and lists them in a dialog.
     * The same targets list backs both the adapter and the click listener, so a clicked row index
     * selects the matching entry in onShareTargetSelected.
     */
    private void shareArticle() {
        PackageManager pm = getPackageManager();

        List<ResolveInfo> targets = ShareUtils.getShareTargets(pm, shareableUrl);

        AlertDialog.Builder builder = AlertDialogs.createBuilder(this);
        builder.setTitle(R.string.share_via);
        ListAdapter adapter = new ShareTargetAdapter(this, targets);
        builder.setAdapter(adapter, ShareTargetDialogListener.create(this, targets));
        builder.show();
    }

    void onShareTargetSelected(List targets, DialogInterface dialog, int index) {
        // index must lie within targets. The chosen app's activityInfo receives the article fields
        // that onCreate captured.
        ResolveInfo resolveInfo = (ResolveInfo) targets.get(index);
        ShareUtils.shareTo(this, resolveInfo.activityInfo, articleTitle, description, shareableUrl, imageUrl);
    }
}
