/*
 * Shows the day's medication reminders in a RecyclerView and reacts as the user marks doses taken
 * or handles refill reminders. onResume syncs the reminder archive and subscribes to today's
 * reminders through a TodayListCallback bound to this activity. setTodayItems fills the adapter
 * and switches between the empty and content layouts. onMedicationTakenChanged and
 * handleRefillAction update the logged count, the archive state and refills, and can play a
 * chained Good Job overlay animation. The adapter and the reminder subscription are shared fields,
 * so onCreate must bind views and inject dependencies before setupRecyclerView builds the adapter.
 */
package com.dorleza.azhelps.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.model.TagService;
import com.dorleza.azhelps.model.TodayItem;
import com.dorleza.azhelps.ui.adapter.TodayItemAdapter;
import com.dorleza.azhelps.ui.adapter.TodayItemViewHolder;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppUtils;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class TodayActivity extends AppCompatActivity {

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;
  @BindView(R.id.loggedCountLabel)
  protected TextView loggedCountLabel;
  @BindView(R.id.recyclerView)
  protected RecyclerView recyclerView;
  @BindView(R.id.viewTrackingHistory)
  protected TextView viewTrackingHistory;
  @BindView(R.id.goodJobCheckMark)
  protected ImageView goodJobCheckMark;
  @BindView(R.id.goodJobText)
  protected TextView goodJobText;
  @BindView(R.id.goodJobAll)
  protected TextView goodJobAll;
  @BindView(R.id.goodJobOverlay)
  protected LinearLayout goodJobOverlay;

  @Inject
  protected Realm realm;
  /**
   * Created in setupRecyclerView and null before onCreate reaches it; every list method reads its
   * items back from here rather than keeping its own copy.
   */
  protected TodayItemAdapter adapter;
  @Inject
  AnalyticsTracker analytics;

  protected @Inject ReminderService reminderService;

  protected @BindView(R.id.emptyContent)
  LinearLayout emptyContent;
  protected @BindView(R.id.todayContent)
  LinearLayout todayContent;

  /**
   * Assigned on each onResume and unsubscribed in onPause; the lifecycle always runs a resume
   * before a pause, so it is set when onPause reads it.
   */
  protected Subscription subscription;

  private void openRefillRequest(TodayItem todayItem) {
    Intent intent = new Intent(this, RefillRequestActivity.class);
    // The prescription id is sent under the "prescription_id" extra key.
    intent.putExtra("prescription_id", todayItem.getOriginatingPrescriptionId());
    startActivity(intent);
  }

  /**
   * Auto-refill items open the refill request screen, and all other items are dismissed. The
   * analytics label only tells apart reminders that are already due from current ones; both take
   * the same dismissal path.
   */
  void handleRefillAction(TodayItem todayItem, int itemPosition) {
    if (todayItem.getIsAutoRefill()) {
      analytics.trackEvent("Today", "Refill", "Refill Ordered",
          todayItem.getMedicationBrandName());
      openRefillRequest(todayItem);
    } else {
      if (todayItem.isAlreadyDue()) {
        analytics.trackEvent("Today", "Refill", "Refill Reminder Dismissed",
            "Past Refill Dismissed");
      } else {
        analytics.trackEvent("Today", "Refill", "Refill Reminder Dismissed",
            "Current Refill Dismissed");
      }
      dismissRefillReminder(todayItem, itemPosition);
    }
  }

  protected void onMedicationTakenChanged(TodayItemViewHolder viewHolder, TodayItem todayItem,
      boolean isChecked) {
    if (isChecked) {
      // The tag fires only when a dose is checked, never when it is unchecked.
      TagService.onMedicationTaken(todayItem.getEpsilonCode());
    }

    // Blocks synchronously over the in-memory list and yields true only when every item passes the
    // predicate. RxJava's all() also emits true for an empty list.
    boolean wasCompletedBefore =
        (Boolean) Observable.from(adapter.getItems())
            .all(TodayTakenItemPredicate.create())
            .toBlocking().first();

    // Recounts the logged items so the label reflects the change just made.
    processTodayItems(adapter.getItems());

    // The full overlay plays when the predicate held for every item. Otherwise a newly checked box
    // gets the adapter's row animation, and an uncheck on an incomplete list animates nothing.
    if (wasCompletedBefore) {
        showGoodJobAnimation(viewHolder);
    } else if (isChecked){
      adapter.startGoodJobAnimation(viewHolder);
    }

    // Runs for both checking and unchecking, after the label and animation are handled.
    reminderService.updateReminderArchiveState(todayItem);
  }

  /**
   * ***************
   * <p>
   * VIEW - special handling for Good Job screen
   * <p>
   * ****************
   */

  private void showGoodJobAnimation(TodayItemViewHolder viewHolder) {
    // A fresh random message is set before each run, so repeated completions can show different
    // text.
    goodJobText.setText(AppUtils.getRandomCongratulatoryMessage(this));

    AnimatorSet animatorSet = createGoodJobAnimation(viewHolder);

    animatorSet.start();
  }

  /**
   * The five phases run one after another: pulse up, pulse down, reveal, entrance, then fade. With
   * ObjectAnimator's default 300 ms, this is about 300 + 300 + 400 + 400 + 3000 delay + 300,
   * roughly 4.7 s.
   */
  private AnimatorSet createGoodJobAnimation(TodayItemViewHolder viewHolder) {
    AnimatorSet iconAnim = createScaleUpAnimation(viewHolder);
    AnimatorSet iconAnimReverse = createScaleDownAnimation(viewHolder);
    AnimatorSet revealAnim = createCircularRevealAnimation(viewHolder);
    AnimatorSet entranceAnim = createGoodJobEntranceAnimation();
    ObjectAnimator fadeAnim = createOverlayFadeAnimation();

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(iconAnim, iconAnimReverse, revealAnim, entranceAnim, fadeAnim);

    return animatorSet;
  }

  private AnimatorSet createScaleUpAnimation(TodayItemViewHolder viewHolder) {
    // Y grows more than X (1.1 against 1.05). The scale-down set reverses these exact values, so
    // the box ends at scale 1.
    ObjectAnimator scaleXAnim =
        ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleX", 1f, 1.05f);
    ObjectAnimator scaleYAnim =
        ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleY", 1f, 1.1f);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(scaleXAnim, scaleYAnim);
    return animatorSet;
  }

  private AnimatorSet createScaleDownAnimation(TodayItemViewHolder viewHolder) {
    ObjectAnimator scaleXAnim =
        ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleX", 1.05f, 1f);
    ObjectAnimator scaleYAnim =
        ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleY", 1.1f, 1f);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(scaleXAnim, scaleYAnim);
    return animatorSet;
  }

  private AnimatorSet createCircularRevealAnimation(TodayItemViewHolder viewHolder) {
    // ViewAnimationUtils.createCircularReveal exists only from API 21, so older devices fall back
    // to a plain alpha change.
    boolean isLollipopAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    AnimatorSet circularRevealAnimation = new AnimatorSet();

    if (isLollipopAbove) {
      int[] location = new int[2];
      viewHolder.reminderTakenCheckBox.getLocationOnScreen(location);
      // For example, a 48-px checkbox whose top-left is at screen (40, 300) gives a centre of cx =
      // 64 and cy = 324.
      int cx = location[0] + viewHolder.reminderTakenCheckBox.getWidth() / 2;
      int cy = location[1] + viewHolder.reminderTakenCheckBox.getHeight() / 2;

      // The radius is the distance to the farthest corner. With an itemView of 400×120 and the
      // centre above, max(64, 336) = 336 and max(324, -204) = 324, so the radius is hypot(336,
      // 324) ≈ 467.
      float radius = (float) Math.hypot(Math.max(cx, viewHolder.itemView.getWidth() - cx),
          Math.max(cy, viewHolder.itemView.getHeight() - cy));

      // The reveal starts from a circle as wide as the checkbox rather than from zero, so it grows
      // out of the box itself.
      Animator circularRevealAnim =
          ViewAnimationUtils.createCircularReveal(goodJobOverlay, cx, cy,
              viewHolder.reminderTakenCheckBox.getWidth(), radius);
      circularRevealAnim.setInterpolator(
          new AccelerateDecelerateInterpolator());
      circularRevealAnim.setDuration(400);

      // Runs alongside the reveal, lifting the overlay from 0.9 to full opacity.
      ObjectAnimator fadeInAnim =
          ObjectAnimator.ofFloat(goodJobOverlay, "alpha", 0.9f, 1f);

      circularRevealAnimation.playTogether(circularRevealAnim, fadeInAnim);
    } else {
      // for android versions before lollipop, revert back to fade-in animation
      ObjectAnimator fadeOverlayFromCompletedCircleAnim =
          ObjectAnimator.ofFloat(goodJobOverlay, "alpha", 0.9f, 1f);

      circularRevealAnimation.play(fadeOverlayFromCompletedCircleAnim);
    }
    return circularRevealAnimation;
  }

  /**
   * setDuration on the set overrides all six children, so each lasts 400 ms. The checkmark and
   * both texts drop in from 500 px above while fading in from transparent.
   */
  private AnimatorSet createGoodJobEntranceAnimation() {
    ObjectAnimator goodJobCheckmarkAlphaAnimUp =
        ObjectAnimator.ofFloat(goodJobCheckMark, "alpha", 0f, 1f);
    ObjectAnimator goodJobCheckmarkTranslateUp =
        ObjectAnimator.ofFloat(goodJobCheckMark, "translationY", -500f, 0f);
    ObjectAnimator goodJobTextAlphaUp =
        ObjectAnimator.ofFloat(goodJobText, "alpha", 0f, 1f);
    ObjectAnimator goodJobTextTranslateUp =
        ObjectAnimator.ofFloat(goodJobText, "translationY", -500f, 0f);
    ObjectAnimator goodJobAllTranslateUp =
        ObjectAnimator.ofFloat(goodJobAll, "translationY", -500f, 0f);
    ObjectAnimator goodJobAllAlphaUp =
        ObjectAnimator.ofFloat(goodJobAll, "alpha", 0f, 1f);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(400);
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.playTogether(goodJobCheckmarkAlphaAnimUp,
        goodJobCheckmarkTranslateUp,
        goodJobAllAlphaUp,
        goodJobAllTranslateUp,
        goodJobTextAlphaUp,
        goodJobTextTranslateUp
    );
    return animatorSet;
  }

  private ObjectAnimator createOverlayFadeAnimation() {
    ObjectAnimator fadeOverlayAnim = ObjectAnimator.ofFloat(goodJobOverlay, "alpha", 1f, 0f);
    // The overlay stays fully visible for 3 s before fading to transparent.
    fadeOverlayAnim.setStartDelay(3000);
    return fadeOverlayAnim;
  }

  /**
   * A null or empty list switches to the empty layout. Otherwise the content layout is shown and
   * the logged count is recomputed.
   */
  private void updateEmptyState() {
    List<TodayItem> items = adapter.getItems();
    if (items == null || items.isEmpty()) {
      todayContent.setVisibility(View.GONE);
      emptyContent.setVisibility(View.VISIBLE);
    } else {
      todayContent.setVisibility(View.VISIBLE);
      emptyContent.setVisibility(View.GONE);
      processTodayItems(items);
    }
  }

  /**
   * ***************
   * <p>
   * VIEW
   * <p>
   * ****************
   */

  protected void setTodayItems(List<TodayItem> items) {
    // The adapter must receive the list first, because updateEmptyState reads the items back from
    // the adapter.
    adapter.setItems(items);
    updateEmptyState();
  }

 protected void processTodayItems(List<TodayItem> todayItems) {
    // Counts the items passing TodayTakenItemFilter and hands that count, together with the full
    // list, to a TodayCountCallback bound to this activity.
    Observable.from(todayItems)
        .filter(TodayTakenItemFilter.create())
        .count()
        .subscribe(TodayCountCallback.create(this, todayItems));
  }

  void updateLoggedCount(List todayItems, Integer loggedItems) {
    // For example, 2 logged out of 5 items formats R.string.today_logged with 2 and 5.
    loggedCountLabel.setText(getString(R.string.today_logged, loggedItems, todayItems.size()));
  }

  /**
   * ***************
   * <p>
   * VIEW & DATA
   * <p>
   * ****************
   */

  void removeDismissedItem(TodayItem todayItem, int itemPosition, Prescription prescription) {
    // The item is marked dismissed before deciding its fate. Rows that also carry a dose reminder
    // stay in the list and are only redrawn.
    todayItem.markRefillAsDismissed();

    // If the item only represents a refill reminder, remove it from the list.
    if (todayItem.getShouldRepresentOnlyRefillReminder()) {
      // Removing the last row can empty the list, so the empty layout is rechecked.
      adapter.removeItem(itemPosition);
      updateEmptyState();
    } else {
      adapter.notifyItemChanged(itemPosition);
    }
  }

  protected void subscribeToReminders() {
    // The subscription is kept so onPause can cancel delivery.
    subscription = reminderService.getRemindersScheduledForToday(this)
        .subscribe(TodayListCallback.create(this));
  }

  protected void setupRecyclerView() {
    // The adapter takes the injected analytics, so injection must have run before this.
    adapter = new TodayItemAdapter(this, analytics);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Both listeners are created bound to this activity, which routes row events back into its
    // methods.
    adapter.setStateChangeListener(TodayItemBindCallback.create(this));
    adapter.setInfoClickListener(TodayItemClickCallback.create(this));
  }

  /**
   * ***************
   * <p>
   * DATA
   * <p>
   * ****************
   */

  private void dismissRefillReminder(TodayItem todayItem, int itemPosition) {
    // The dismissal result goes to a TodayPrescriptionCallback created with this activity, the
    // item and its position.
    reminderService.dismissRefillReminderForPrescriptionWithId(todayItem.getOriginatingPrescriptionId())
        .subscribe(TodayPrescriptionCallback.create(this, todayItem, itemPosition));
  }

  /**
   * ***************
   * <p>
   * ANDROID
   * <p>
   * ****************
   */

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_today);

    // Binding must come before setSupportActionBar, because toolbar is a bound field.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    ((ComponentProvider) getApplication()).getComponent().inject(this);
    // Runs after injection and binding, since it uses recyclerView and analytics.
    setupRecyclerView();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;

    switch (item.getItemId()) {
      // The toolbar Up arrow behaves like the back button.
      case android.R.id.home:
        onBackPressed();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  @Override protected void onPause() {
    super.onPause();
    // Stops reminder delivery while paused; onResume opens a new subscription each time.
    subscription.unsubscribe();
  }

  @Override protected void onResume() {
    super.onResume();
    // Each resume requests an archive sync before subscribing to today's reminders.
    reminderService.syncReminderArchive(this);
    subscribeToReminders();
  }

  /**
   * ***************
   * <p>
   * ANDROID - UI INTERACTION
   * <p>
   * ****************
   */

  @Optional
  @OnClick(R.id.viewTrackingHistory)
  public void onViewTrackingHistoryTapped() {
    // @Optional lets the binding skip this handler when the layout has no tracking history view.
    startActivity(new Intent(this, WeeklyTrackingHistoryActivity.class));
  }

}
