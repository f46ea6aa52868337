/*
 * Shows a web page in a dialog with a title and a close button. onCreateView configures the
 * WebView and attaches an ArticleWebViewClient, whose load errors close the dialog and show a
 * no-connection alert. It then loads the URL from the arguments. onDestroyView releases the view
 * bindings through the stored Unbinder.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.NetworkUtils;
import com.dorleza.azhelps.utils.webview.ArticleWebViewClient;

public class WebviewDialog extends DialogFragment {
  public static final String TAG = WebviewDialog.class.getSimpleName();
  private static final String TITLE = "TITLE";
  private static final String URL = "URL";

  private Unbinder unbinder;
  @BindView(R.id.title)
  TextView titleTextView;
  @BindView(R.id.web_view)
  WebView webView;

  public WebviewDialog() {
    //Empty constructor is required for DialogFragment
    //Make sure not to add arguments to it
  }

  /**
   * Title and URL travel in the arguments bundle, so they are available again if the framework
   * recreates the dialog.
   */
  public static WebviewDialog newInstance(String title, String url) {
    WebviewDialog webviewDialog = new WebviewDialog();
    Bundle bundle = new Bundle();
    bundle.putString(TITLE, title);
    bundle.putString(URL, url);
    webviewDialog.setArguments(bundle);

    return webviewDialog;
  }

  /**
   * Used as the client's error callback. It closes this dialog first, then shows the no-connection
   * alert using the context.
   */
  void showConnectionError(WebView view, Integer errorCode, String description, String failingUrl) {
    dismiss();
    AlertDialogs.showTextDialog(getContext(),
        R.string.no_internet_connection_title,
        getString(R.string.no_internet_connection));
  }

  @OnClick(R.id.btn_close)
  public void onCloseButtonTapped() {
    dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_webview_dialog, container, false);
    unbinder = ButterKnife.bind(this, view);

    // The app cache lives in the application's cache directory, which is what lets previously
    // loaded pages be served later.
    webView.getSettings()
        .setAppCacheEnabled(true);
    webView.getSettings()
        .setAppCachePath(getActivity().getApplicationContext()
            .getCacheDir()
            .getAbsolutePath());
    webView.getSettings()
        .setAllowFileAccess(true);
    webView.getSettings()
        .setJavaScriptEnabled(true);
    webView.getSettings()
        .setCacheMode(WebSettings.LOAD_DEFAULT);

    ArticleWebViewClient artivleWebViewClient = new ArticleWebViewClient(getContext());
    artivleWebViewClient.setErrorListener(this::showConnectionError);

    webView.setWebViewClient(artivleWebViewClient);

    // When offline, the default cache mode set above is replaced, so cached content is used and
    // the network is tried only when nothing is cached.
    if (!NetworkUtils.isConnected(getContext())) {
      webView.getSettings()
          .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    // Without arguments, nothing is loaded and the title keeps its layout text.
    if (getArguments() != null) {
      String title = getArguments().getString(TITLE);
      String url = getArguments().getString(URL);
      artivleWebViewClient.setUrl(url);
      webView.loadUrl(url);
      titleTextView.setText(title);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // Unbinding clears titleTextView and webView and detaches the close button's listener before
    // the superclass tears down the view.
    unbinder.unbind();
    super.onDestroyView();
  }
}
