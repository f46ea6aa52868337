/*
 * Binds WelcomeAndTermsOfUseActivity's annotated views and its agree-button click handler. The
 * constructor finds each required id in source, casts it to the field's type, assigns it on
 * target, and then attaches a click listener to the agree button that calls onAgreeButtonTapped.
 * unbind clears every field, detaches that listener and drops the target, so the views no longer
 * point back to the activity; a second unbind throws IllegalStateException.
 */
package com.dorleza.azhelps.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;
import com.viewpagerindicator.CirclePageIndicator;

public class WelcomeAndTermsOfUseActivity_ViewBinding<T extends WelcomeAndTermsOfUseActivity> implements Unbinder {
  protected T target;

  private View agreeButtonView;

  public WelcomeAndTermsOfUseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.welcome_and_terms_view_pager, "field 'viewPager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.pagerContainer = Utils.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
    target.termsOfUseWebView = Utils.findRequiredViewAsType(source, R.id.termsOfUseWebView, "field 'termsOfUseWebView'", WebView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    // The agree view is looked up once, then cast into the field and also kept in agreeButtonView
    // so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.btn_agree, "field 'agreeButton' and method 'onAgreeButtonTapped'");
    target.agreeButton = Utils.castView(view, R.id.btn_agree, "field 'agreeButton'", Button.class);
    agreeButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap opens sign-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.pagerIndicator = null;
    target.pagerContainer = null;
    target.termsOfUseWebView = null;
    target.progressView = null;
    target.agreeButton = null;

    // The listener is detached before the reference is dropped, because the anonymous listener
    // holds the target activity.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;

    this.target = null;
  }
}
