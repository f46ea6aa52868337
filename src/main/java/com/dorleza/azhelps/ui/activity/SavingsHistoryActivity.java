/*
 * Lists the user's savings history under a running total. On each resume it watches the stored
 * User. Every loaded change to that User updates the total and the last-updated date in the
 * adapter, but only the first one supplies the member id for a single history request through
 * UserService. The history reaches the adapter sorted, and a load failure gives the adapter a
 * retry action that reruns the whole load.
 */
package com.dorleza.azhelps.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.SavingsHistory;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter;
import com.dorleza.azhelps.ui.fragment.SavingsHistoryInformationDialogFragment;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;

import io.realm.Realm;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class SavingsHistoryActivity extends SubscriptionActivity {

  @Inject
  UserService userService;

  @Inject
  Realm realm;

  @Inject
  AnalyticsTracker analytics;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private SavingsHistoryAdapter historyAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_savings_history);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    ((ComponentProvider) getApplication()).getComponent().inject(this);
    // The adapter must exist before onResume calls loadSavingsHistory, which uses it at once.
    setupRecyclerView();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadSavingsHistory();
  }

  final void loadSavingsHistory() {
    // Clears the adapter's previous load state so that a retry starts fresh.
    historyAdapter.resetLoadState();
    // The filter skips the unloaded placeholder that findFirstAsync emits first, and any User that
    // is no longer valid.
    Observable<User> userPublisher = realm.where(User.class).findFirstAsync()
        .asObservable()
        .filter(user -> user.isValid() && user.isLoaded()).cast(User.class);

    // This subscription keeps running for later User changes, so the total follows the stored
    // savings card.
    resumeSubscriptions.add(userPublisher.map(user -> new android.support.v4.util.Pair<>(
            user.getSavingsCard().getTotalSavingsAmount(), user.getSavingsCard().getLastDateUpdated()))
        .subscribe(this::showSavingsTotal, Throwable::printStackTrace));

    // first() limits the history request to one fetch per load.
    Observable<User> anyUserPublisher = userPublisher.first();

    // Because the timeout sits before flatMap, the ten seconds limit the wait for the member id,
    // not the history request itself.
    resumeSubscriptions.add(anyUserPublisher.map(user -> user.getSavingsCard().getMemberId())
        .observeOn(rx.schedulers.Schedulers.io())
        .timeout(10L, TimeUnit.SECONDS)
        .flatMap(userService::getUserSavingsHistory)
        .map(this::sortHistory)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(historyAdapter::setHistory, this::showError));
  }

  private void setupRecyclerView() {
    historyAdapter = new SavingsHistoryAdapter(this, analytics);
    // Tapping an item's rejection info opens showHistoryDetails for that item.
    historyAdapter.setRejectInfoListener(this::showHistoryDetails);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(historyAdapter);

    recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().
        getDimensionPixelSize(R.dimen.vertical_card_spacing)));
  }

  void showSavingsTotal(android.support.v4.util.Pair<String, Date> pair) {
    historyAdapter.setTotal(pair.first, pair.second);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  void showHistoryDetails(SavingsHistory item) {
    // The dialog gets the item's date in medium format and its amount.
    SavingsHistoryInformationDialogFragment.newInstance(
        DateUtils.mediumDateFormat.format(SavingsHistory.getDate(item)), item.getAmount())
        .show(getFragmentManager(), "SAVINGS_HISTORY_ACTIVITY");
  }

  void handleLoadError(Throwable e) {
    historyAdapter.showLoadError(this::loadSavingsHistory, e);
  }

  /**
   * Sorts the list in place by SavingsHistory's natural ordering and returns the same list.
   */
  List<SavingsHistory> sortHistory(List<SavingsHistory> history) {
    Collections.sort(history);
    return history;
  }

  void showError(Throwable throwable) {
    // Posts to the UI thread because the error can arrive on the io or timeout thread, and the
    // adapter updates views.
    runOnUiThread(() -> handleLoadError(throwable));
  }
}
