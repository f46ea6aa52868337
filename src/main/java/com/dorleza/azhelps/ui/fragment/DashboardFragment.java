/*
 * Shows lifestyle articles in a RecyclerView, optionally narrowed by a filter chosen in a separate
 * screen. On each resume it loads the filtered articles and then requests fresh ones from
 * LifestyleService, adding both subscriptions to the base class's resumeSubscriptions. The adapter
 * gets the user's distinct medication indications from Realm before each filtered load, and
 * callback objects built from this fragment link adapter events to openArticle, refreshArticles
 * and scheduleRefresh. The filter field is the shared state, set only from the filter screen's
 * result.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.LifestyleContent;
import com.dorleza.azhelps.model.LifestyleFilter;
import com.dorleza.azhelps.model.LifestyleResponse;
import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.model.MedicationHistory;
import com.dorleza.azhelps.ui.activity.LifestyleFilterActivity;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import io.realm.RealmResults;

public class DashboardFragment extends SubscriptionFragment {

  @Inject
  LifestyleService lifestyleService;

  @Inject
  Realm realm;

  @Inject
  AnalyticsTracker analytics;

  @Inject
  LifestyleContentAdapter adapter;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  /**
   * Null means every article is kept; set only from a successful filter screen result.
   */
  private LifestyleFilter filter;

  private Unbinder unbinder;

  /**
   * The request code used when opening the filter screen
   */
  private final int filterRequestCode = 1000;

  public DashboardFragment() {
    super();
  }

  public static DashboardFragment newInstance() {
    DashboardFragment fragment = new DashboardFragment();
    return fragment;
  }

  /**
   * With no filter the input list itself is returned; otherwise a new list keeps matching items in
   * order, for example 5 articles with 2 matches give a 2-item list.
   */
  List<LifestyleContent> filterContents(List<LifestyleContent> lifestyleContents) {
    if (filter != null) {
      List<LifestyleContent> filtered = new ArrayList<>(lifestyleContents.size());
      for (LifestyleContent content : lifestyleContents) {
        if (filter.matches(content)) {
          filtered.add(content);
        }
      }
      lifestyleContents = filtered;
    }
    return lifestyleContents;
  }

  /**
   * Opens up the content provided
   * @param content The content to open
   */
  void openArticle(LifestyleContent content) {
    analytics.trackEvent("Healthy Ideas", "Healthy Ideas", "Article Viewed", content.getContentUrl());
    WebViewActivity.startWithLifestyleContent(this.getActivity(), this.getString(R.string.lifestyle_articles_title), content);
  }

  /**
   * runOnUiThread runs the action at once on the UI thread, or posts it there from any other
   * thread.
   */
  void showLoadError(Throwable throwable) {

    getActivity().runOnUiThread(DashboardScheduleRefreshAction.create(this));

  }

  /**
   * Titles are joined with ", ", for example A and B give "A, B"; an empty list logs nothing.
   */
  final void logDisplayedArticles(List<LifestyleContent> contents) {
    StringBuilder builder = new StringBuilder();
    for (LifestyleContent content : contents) {
      if (builder.length() > 0) {
        builder.append(", ");
      }
      builder.append(content.getTitle());
    }
    if (builder.length() > 0) {
      analytics.trackEvent("Welcome", "Healthy Ideas",
          "Filtered Articles Displayed",
          builder.toString());
    }
  }

  /**
   * Opens the filter for searching for contents
   */
  final void openFilter() {
    analytics.trackEvent("Filter Articles", "Healthy Ideas",
        "Filter Selected", "Show all topics");
    // The current filter, possibly null, goes to the filter screen so it can start from it; the
    // answer comes back to onActivityResult.
    Intent intent = new Intent(getActivity(), LifestyleFilterActivity.class);
    intent.putExtra("filter_extra", filter);
    startActivityForResult(intent, filterRequestCode);
  }

  private void loadArticles() {
    // Indications are set on the adapter first so they are in place before the article list
    // arrives.
    loadIndications();
    // By RxJava's rules doOnSubscribe runs when the subscription starts, doOnNext before each
    // subscriber onNext, and doOnTerminate on completion or error.
    resumeSubscriptions.add(lifestyleService.getFilteredArticles()
        .map(ListTransformer.create(this))
        .doOnSubscribe(AdapterUpdateAction.create(adapter))
        .doOnTerminate(AdapterRefreshAction.create(adapter))
        .doOnNext(DashboardListAction.create(this))
        .subscribe(AdapterListAction.create(adapter), DashboardErrorHandler.create(this))
    );
  }

  /**
   * Keeps each indication once in first-seen order, so A, B, A give [A, B]; List.contains makes
   * this quadratic in the number of records.
   */
  private void loadIndications() {
    RealmResults<MedicationHistory> results = realm.where(MedicationHistory.class)
        .findAll();
    List<String> indications = new ArrayList<>();
    for (MedicationHistory medication : results) {
      if (!indications.contains(medication.getIndication())) {
        indications.add(medication.getIndication());
      }
    }
    adapter.setUserConditions(indications);
  }

  final void refreshArticles() {
    // The adapter is cleared and its retry state reset synchronously, before the request starts.
    adapter.clearItems();
    adapter.resetRetry();
    // The activity is passed to the service; a success goes to LifestyleResponseAction and an
    // error to DashboardErrorAction.
    resumeSubscriptions.add(lifestyleService.getLifestyleArticle(this.getActivity())
        .doOnSubscribe(AdapterClearAction.create(adapter))
        .doOnTerminate(OfferAdapterRefreshAction.create(adapter))
        .subscribe(LifestyleResponseAction.create(this), DashboardErrorAction.create(this))
    );
  }

  void onArticlesLoaded(LifestyleResponse response) {

    // A null article list logs nothing; only an empty non-null list logs the no-articles event.
    if (response.getArticles() != null && response.getArticles().size() == 0) {
      analytics.trackEvent("Welcome", "Healthy Ideas",
          "No Articles Found",
          "No Articles Returned from Server");
    }

    // The filtered articles are reloaded whether or not the response had any.
    loadArticles();
  }

  void scheduleRefresh() {
    // DashboardFinishAction becomes the adapter's retry listener.
    adapter.setRetryListener(DashboardFinishAction.create(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the filter screen's OK result changes the filter; a cancelled filter keeps the old one
    // and goes to super.
    if (requestCode == filterRequestCode && resultCode == Activity.RESULT_OK) {
      // With RESULT_OK the intent is assumed to carry the filter under the same key used in
      // openFilter.
      filter = data.getParcelableExtra("filter_extra");
      loadArticles();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

    // Injection above must come first, since the adapter used below is injected.
    View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

    unbinder = ButterKnife.bind(this, view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter.setRefreshListener(DashboardRefreshAction.create(this));
    adapter.setContentClickListener(LifestyleContentAction.create(this));
    recyclerView.setAdapter(adapter);

    // A null item animator turns off RecyclerView's default add, remove and change animations.
    recyclerView.setItemAnimator(null);

    int height = getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing);
    int color = getResources().getColor(R.color.background_gray);

    // Items are spaced by the card spacing dimension, in the gray background color.
    recyclerView.addItemDecoration(new SpacingItemDecoration(height, color));

    return view;

  }


  @Override
  public void onDestroyView() {

    // Clears the recycler view field; the unbinder throws if it has already been used.
    unbinder.unbind();

    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning to the screen starts both requests again.
    loadArticles();
    // Refresh to get the latest data
    refreshArticles();
  }
}
