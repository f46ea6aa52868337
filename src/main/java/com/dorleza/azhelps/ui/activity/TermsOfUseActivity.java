/*
 * Reads the first GeneralInfo record from the Realm given by the application's component and loads
 * its terms-of-use URL into the web view. When no GeneralInfo is stored, nothing is loaded and the
 * screen shows an empty web view.
 */
package com.dorleza.azhelps.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.utils.webview.ArticleWebViewClient;

import io.realm.Realm;

/**
 * Shows the terms of use (GeneralInfo.termsOfUseUrl from the stored general info) under a toolbar
 * whose up button closes the screen.
 */
public class TermsOfUseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.profile_terms_of_use);
        // The up arrow is enabled only when an action bar exists. Its clicks arrive in
        // onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Realm realm = ((ComponentProvider) getApplication()).getComponent().getRealm();
        GeneralInfo generalInfo = realm.where(GeneralInfo.class).findFirst();
        if (generalInfo != null) {
            WebView webView = (WebView) findViewById(R.id.termsOfUseWebView);
            ArticleWebViewClient webViewClient = new ArticleWebViewClient(this);
            // setUrl runs before setWebViewClient and loadUrl, so the client already holds the URL
            // when the first page request is made.
            webViewClient.setUrl(generalInfo.getTermsOfUseUrl());
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(generalInfo.getTermsOfUseUrl());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated like back. Any other menu item falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
