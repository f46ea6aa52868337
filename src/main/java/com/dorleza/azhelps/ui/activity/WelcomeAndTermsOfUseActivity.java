/*
 * Runs the first-launch screen: a carousel of welcome pages that advances every seven seconds
 * until the user touches it, with background and status-bar colors blended between pages while
 * scrolling, and a WebView that loads the terms of use. The terms URL comes from a GeneralInfo
 * record read from Realm; when that record is missing or invalid, or the page fails to load, a
 * retry dialog runs a chosen action. The agree button stays disabled until the terms page finishes
 * loading without an error, and tapping it opens sign-up. A successful sign-up sets up the user,
 * marks onboarding as complete and starts the savings screen, built from this activity's launching
 * intent.
 */
package com.dorleza.azhelps.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.TagService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.adapter.WelcomePagerAdapter;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppPreferences;
import com.dorleza.azhelps.utils.DeepLinkIntents;
import com.dorleza.azhelps.utils.FixedDurationScroller;
import com.dorleza.azhelps.utils.webview.ArticleWebViewClient;
import com.tune.Tune;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;

import java.lang.reflect.Field;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action0;

public class WelcomeAndTermsOfUseActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Parallel color tables indexed by pager position; the entries are color resource ids, which
     * interpolateColor resolves.
     */
    private final int[] backgroundColors =
            new int[]{R.color.purple, R.color.yellow_mustard, R.color.green_lemon};
    private final int[] statusBarColors =
            new int[]{R.color.purple_dark, R.color.yellow_mustard_dark, R.color.green_lemon_dark};

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    @BindView(R.id.welcome_and_terms_view_pager) ViewPager viewPager;
    @BindView(R.id.pager_indicator) CirclePageIndicator pagerIndicator;
    @BindView(R.id.pager_container) View pagerContainer;
    @BindView(R.id.termsOfUseWebView) WebView termsOfUseWebView;
    @BindView(R.id.progress_view) View progressView;
    @BindView(R.id.btn_agree) Button agreeButton;

    private WelcomePagerAdapter pagerAdapter;

    private boolean autoScrollEnabled = true;
    private GeneralInfo generalInfo;

    @Inject ConfigurationService configurationService;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject UserService userService;
    @Inject Realm realm;

    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    private boolean loadFailed;
    private ArticleWebViewClient webViewClient;

    /**
     * Resolves both resource ids to ARGB ints and blends each channel by fraction: 0 gives the
     * from color, 1 the to color and 0.5 the midpoint.
     */
    private int interpolateColor(float fraction, int fromResId, int toResId) {
        int fromColor = ContextCompat.getColor(this, fromResId);
        int toColor = ContextCompat.getColor(this, toResId);
        return (int) argbEvaluator.evaluate(fraction, fromColor, toColor);
    }

    private void updateBackgroundColors(int position, float positionOffset) {
        int bgColor;
        int sbColor;
        // Blends toward the next page while one exists in both the adapter and the color tables;
        // for example, position 0 with offset 0.25 is a quarter of the way from purple to
        // yellow_mustard. On the last page, or past the third color, the last color is used.
        int maxDataPosition = pagerAdapter.getCount() - 1;
        if ((position < maxDataPosition) && (position < (backgroundColors.length - 1))) {
            bgColor = interpolateColor(positionOffset, backgroundColors[position],
                    backgroundColors[position + 1]);
            sbColor = interpolateColor(positionOffset, statusBarColors[position],
                    statusBarColors[position + 1]);
        } else {
            bgColor = ContextCompat.getColor(this, backgroundColors[backgroundColors.length - 1]);
            sbColor = ContextCompat.getColor(this, statusBarColors[statusBarColors.length - 1]);
        }

        pagerContainer.setBackgroundColor(bgColor);

        // Window.setStatusBarColor exists only from Lollipop, so older devices keep their status
        // bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(sbColor);
        }
    }

    private void loadTermsUrl(String url) {
        // The progress view stays visible until onTermsPageFinished hides it, and the client is
        // given the URL before loading begins.
        progressView.setVisibility(View.VISIBLE);
        webViewClient.setUrl(url);
        termsOfUseWebView.loadUrl(url);
    }

    private void showRetryDialog(Action0 retryAction) {
        AlertDialogs.showMessageDialog(this, R.string.we_are_sorry, R.string.check_internet_connection, false, true,
                WelcomeDialogClickAction.create(retryAction));
    }

    // Invoked by the retry dialog's click listener.
    static void runRetryAction(Action0 retryAction, DialogInterface dialog, int which) {
        retryAction.call();
    }

    private void showTerms(GeneralInfo generalInfo) {
        progressView.setVisibility(View.VISIBLE);
        // generalInfo is null when Realm holds no GeneralInfo row, and isValid is false for a
        // Realm object that can no longer be read; in either case a retry dialog replaces the
        // load.
        if (generalInfo != null && generalInfo.isValid()) {
            loadTermsUrl(generalInfo.getTermsOfUseUrl());
        } else {
            showRetryDialog(WelcomeCallAction.create(this));
        }
    }

    // Swaps the pager's private scroller field for a custom scroller via reflection.
    private void fixPagerScroller() {
        // If the field is absent or cannot be set, the exception is ignored and the pager keeps
        // its default scroller.
        try {
            Field fscroller = ViewPager.class.getDeclaredField("mScroller");
            fscroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext());
            fscroller.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    private void trackReferral() {
        // Gives this activity to the Tune SDK as the referral source, then records a session.
        Tune.getInstance().setReferralSources(this);
        Tune.getInstance().measureSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_and_terms_of_use);
        ButterKnife.bind(this);
        ((ComponentProvider) getApplication())
                .getComponent()
                .inject(this);

        // Drawing the system bar background and clearing translucency are both needed before
        // setStatusBarColor in updateBackgroundColors has any visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // handler must exist before onResume or a page-scroll callback posts autoScrollRunnable.
        handler = new Handler();
        pagerAdapter = new WelcomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOnTouchListener(WelcomeOnTouchListener.create(this));
        // Agree stays disabled until the terms page finishes loading without an error.
        agreeButton.setEnabled(false);

        // The web view client must exist before showTerms, because loadTermsUrl uses it; the Realm
        // lookup relies on the injection above.
        setupWebView();
        generalInfo = realm.where(GeneralInfo.class).findFirst();
        showTerms(generalInfo);

        fixPagerScroller();
        // Referral tracking runs only when a launching intent is present.
        if (getIntent() != null) {
            trackReferral();
        }
    }

    private void setupWebView() {
        // Each setup starts with no error recorded.
        loadFailed = false;
        webViewClient = new ArticleWebViewClient(this);
        webViewClient.setListener(WelcomeWebViewAction.create(this));
        webViewClient.setListener(WelcomeWebViewStatusAction.create(this));
        termsOfUseWebView.setWebViewClient(webViewClient);
    }

    void onWebViewError(WebView view, Integer errorCode, String description, String failingUrl) {
        // Marks the current load as failed, so the following onTermsPageFinished keeps agree
        // disabled, and then offers a retry.
        loadFailed = true;
        showRetryDialog(WelcomeNavigateAction.create(this));
    }

    void onTermsPageFinished(WebView webView, String url) {
        // For example, an error sets loadFailed, the finish callback leaves agree disabled and
        // clears the flag, and a later clean load then enables agree. Clearing the flag here means
        // each load is judged on its own.
        if (!loadFailed) {
            agreeButton.setEnabled(true);
        }
        loadFailed = false;
        progressView.setVisibility(View.GONE);
    }

    void onGeneralInfoLoaded(GeneralInfo generalInfo) {
        // Caches the refreshed record so that reloadTerms uses it.
        this.generalInfo = generalInfo;
        showTerms(generalInfo);
    }

    void onUpdateError(Throwable error) {
        // The progress view is hidden before the retry dialog so it does not stay visible behind
        // it.
        progressView.setVisibility(View.GONE);
        showRetryDialog(WelcomeDismissAction.create(this));
    }

    boolean onPagerTouch(View view, MotionEvent motionEvent) {
        // Any touch turns auto-scroll off for the rest of this activity's life, since nothing in
        // this class sets the flag back; returning false lets the pager still handle the swipe.
        autoScrollEnabled = false;
        handler.removeCallbacks(autoScrollRunnable);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-scroll restarts on each resume unless a touch has turned it off; onPause removed
        // any pending run.
        if (autoScrollEnabled) {
            handler.postDelayed(autoScrollRunnable, 7000);
        }
    }

    @Override
    protected void onPause() {
        // Cancels any GeneralInfo refresh still in progress and any pending auto-scroll while the
        // screen is not visible.
        subscription.unsubscribe();
        handler.removeCallbacks(autoScrollRunnable);
        super.onPause();
    }

    @Override
    public void onPageSelected(int i) { }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the index of the leftmost visible page and v the fraction of the way to the next
        // page, from 0 up to 1.
        updateBackgroundColors(i, v);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Removing before posting replaces any pending run, so the seven-second wait starts again
        // after every scroll-state change.
        handler.removeCallbacks(autoScrollRunnable);
        if (autoScrollEnabled) {
            handler.postDelayed(autoScrollRunnable, 7000);
        }
    }

    final void refreshGeneralInfo() {
        progressView.setVisibility(View.VISIBLE);
        // The previous refresh is cancelled so that only the latest result reaches its callbacks.
        subscription.unsubscribe();
        subscription = configurationService.updateGeneralInfo()
                .subscribe(WelcomeGeneralInfoAction.create(this),
                        WelcomeErrorAction.create(this));
    }

    void reloadTerms() {
        // Retries with the cached record; if it is still missing or invalid, showTerms offers the
        // retry dialog again.
        showTerms(generalInfo);
    }

    /**
     * Created in onCreate, so it posts to the main thread.
     */
    private Handler handler;

    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int numItems = pagerAdapter.getCount();
            int currentItem = viewPager.getCurrentItem();
            // Advances one page and wraps from the last page back to the first; with 3 pages, page
            // 2 goes to page 0. Posting itself again keeps the cycle running every 7000 ms until
            // the callback is removed.
            if (currentItem < (numItems - 1)) {
                viewPager.setCurrentItem(currentItem + 1, true);
            } else {
                viewPager.setCurrentItem(0, true);
            }
            handler.postDelayed(this, 7000);
        }
    };

    @OnClick(R.id.btn_agree)
    public void onAgreeButtonTapped() {
        analyticsTracker.trackEvent(
                "Welcome (Terms and Carousel)",
                "Onboarding",
                "Accepted Terms",
                "Onboarding Terms of Use");
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(new Intent(this, SignUpActivity.class),
                1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful sign-up moves on, and any other result leaves the user on this screen;
        // finish keeps Back from returning here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                userService.setupUser(AppPreferences.getInstance(getApplication()).getClientId());
                TagService.onCompletedOnboarding();
                // DeepLinkIntents receives this activity's launching intent, so the next screen's
                // intent is derived from it.
                Intent intent =
                        DeepLinkIntents.createIntentWithDeepLink(this, OnboardingSavingsActivity.class,
                                getIntent());
                startActivity(intent);
                finish();
            }
        }
        // super runs for every result, including those this activity ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
