/*
 * Connects WebviewDialog to its layout: it fills the title and web view fields and routes
 * debounced taps on the close button to onCloseButtonTapped. unbind clears the fields and the
 * listener, and throws if it runs twice.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class WebviewDialog_ViewBinding<T extends WebviewDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the dialog has no field for this button.
   */
  private View closeButtonView;

  public WebviewDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonTapped'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.webView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
