/*
 * Shows today's medication reminders in a RecyclerView, one today_reminder_item row per TodayItem.
 * Each row shows the names, a prescribing-information link, refill status and a taken checkbox.
 * bindItem fills each row and attaches listener objects, built by factory methods, that hold the
 * adapter and call its package-private handlers. Dose changes update the TodayItem and are
 * reported through StateChangeListener. startGoodJobAnimation plays a congratulation overlay on a
 * holder and keeps the animator there so that recycling can cancel it. setItems replaces the list
 * and removeItem drops one row.
 */
package com.dorleza.azhelps.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.ReminderArchiveHelper;
import com.dorleza.azhelps.model.TodayItem;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppUtils;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TodayItemAdapter extends RecyclerView.Adapter {

    /**
     * Receives the holder, the item and the new taken state after a dose is logged or unlogged.
     */
    public static interface StateChangeListener {
        void onStateChanged(TodayItemViewHolder viewHolder, TodayItem item, boolean taken);
    }

    /**
     * Receives refill-button taps with the item and the holder's current adapter position.
     */
    public static interface InfoClickListener {
        void onInfoClick(TodayItem item, int position);
    }

    private final Context context;
    private final List<TodayItem> items;

    private InfoClickListener infoClickListener;
    private StateChangeListener stateChangeListener;
    /**
     * Uses a 12-hour clock with a leading zero, with the AM/PM text kept separate: 14:05 prints as
     * "02:05" and "PM".
     */
    private final DateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
    private final DateFormat ampmFormat = new SimpleDateFormat("a", Locale.US);
    private AnalyticsTracker tracker;

    public TodayItemAdapter(Context context, AnalyticsTracker tracker) {
        this.context = context;
        this.items = new ArrayList<TodayItem>();
        this.tracker = tracker;

        // Stable ids come from getItemId, which hashes each TodayItem id. Two ids with equal hash
        // codes would share one stable id.
        setHasStableIds(true);
    }

    /**
     * The checks run in order and the first match wins. For auto-refill, a just-submitted order
     * comes first, then zero days left, then past due; otherwise the day count is inserted. Manual
     * refills skip the submitted case. For example, an auto-refill item with 3 days left that is
     * neither submitted nor due gets autorefill_refill_near_due with 3.
     */
    private String getRefillMessage(TodayItem reminder) {
        String refillDetail;
        if (reminder.getIsAutoRefill()) {
            if (reminder.isRefillJustSubmitted()) {
                refillDetail = context.getString(R.string.autorefill_order_sent_to_pharmacy);
            } else if (reminder.getNumberOfDaysUntilEmpty() == 0) {
                refillDetail = context.getString(R.string.autorefill_due_today_message);
            } else if (reminder.isAlreadyDue()) {
                refillDetail = context.getString(R.string.autorefill_past_due_message);
            } else {
                refillDetail = context.getString(R.string.autorefill_refill_near_due, reminder.getNumberOfDaysUntilEmpty());
            }
        } else {
            if (reminder.getNumberOfDaysUntilEmpty() == 0) {
                refillDetail = context.getString(R.string.manual_refill_due_today_message);
            } else if (reminder.isAlreadyDue()) {
                refillDetail = context.getString(R.string.manual_refill_past_due_message);
            } else {
                refillDetail = context.getString(R.string.manual_refill_due_message, reminder.getNumberOfDaysUntilEmpty());
            }
        }

        return refillDetail;
    }

    private String formatAmPm(Calendar reminderCalendar) {
        return ampmFormat.format(reminderCalendar.getTime());
    }

    /**
     * infoClickListener is not null-checked here. This is called from onRefillButtonClick, and
     * bindItem sets the refill button listener only while an InfoClickListener is registered.
     */
    private void onInfoClick(TodayItemViewHolder viewHolder, TodayItem item) {
        infoClickListener.onInfoClick(item, viewHolder.getAdapterPosition());
    }

    /**
     * Does nothing when no StateChangeListener is set.
     */
    private void notifyTakenChanged(TodayItemViewHolder viewHolder, TodayItem item, boolean taken) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(viewHolder, item, taken);
        }
    }

    private String formatTime(Calendar reminderCalendar) {
        return timeFormat.format(reminderCalendar.getTime());
    }

    /**
     * Two-button confirmation built from string resources. Each button gets its own listener
     * object holding this adapter, the item and the holder.
     */
    private void confirmCancelDose(final TodayItemViewHolder viewHolder, final TodayItem item) {
        AlertDialogs.showTwoButtonDialog(context, R.string.are_you_sure_title, R.string.are_you_sure_message,
                R.string.ok, TodayItemDialogClickListener.create(this, item, viewHolder),
                R.string.cancel, TodayItemDialogConfirmClickListener.create(this, item, viewHolder), false);
    }

    /**
     * Five stages play one after another: the checkbox swells, the checkbox returns, the overlay
     * is revealed, the check mark and text drop in, and the overlay fades out.
     */
    private AnimatorSet buildGoodJobAnimation(TodayItemViewHolder viewHolder) {
        AnimatorSet checkBoxGrow = buildCheckBoxGrowAnimation(viewHolder);
        AnimatorSet checkBoxShrink = buildCheckBoxShrinkAnimation(viewHolder);
        AnimatorSet reveal = buildRevealAnimation(viewHolder);
        AnimatorSet goodJobText = buildGoodJobTextAnimation(viewHolder);
        ObjectAnimator fadeOverlay = buildOverlayFadeAnimator(viewHolder);

        AnimatorSet animation = new AnimatorSet();
        animation.playSequentially(checkBoxGrow, checkBoxShrink, reveal, goodJobText, fadeOverlay);

        return animation;
    }

    /**
     * The 3000 ms start delay keeps the overlay fully visible for three seconds after the text
     * lands; then it fades to transparent.
     */
    private ObjectAnimator buildOverlayFadeAnimator(TodayItemViewHolder viewHolder) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(viewHolder.goodJobOverlay, "alpha", 1.f, 0f);
        fadeAnimator.setStartDelay(3000);
        return fadeAnimator;
    }

    /**
     * The check mark and message fade in together while sliding down 500 pixels to their resting
     * place, all over 400 ms.
     */
    private AnimatorSet buildGoodJobTextAnimation(TodayItemViewHolder viewHolder) {
        ObjectAnimator checkAnimator = ObjectAnimator.ofFloat(viewHolder.goodJobCheckMark, "alpha", 0.f, 1.f);
        ObjectAnimator checkTranslateY = ObjectAnimator.ofFloat(viewHolder.goodJobCheckMark, "translationY", -500, 0);

        ObjectAnimator textAnimator = ObjectAnimator.ofFloat(viewHolder.goodJobText, "alpha", 0.f, 1.f);
        ObjectAnimator textTranslateY =  ObjectAnimator.ofFloat(viewHolder.goodJobText, "translationY", -500, 0);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(checkAnimator, checkTranslateY, textAnimator, textTranslateY);

        return animSet;
    }

    private AnimatorSet buildRevealAnimation(TodayItemViewHolder viewHolder) {
        AnimatorSet set = new AnimatorSet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Centre of the checkbox in item coordinates. The checkbox's left and top are relative
            // to reminderInformationLayout, so that layout's offset is added before adding half
            // the width or height.
            int cx = viewHolder.reminderInformationLayout.getLeft() + viewHolder.reminderTakenCheckBox.getLeft() + viewHolder.reminderTakenCheckBox.getWidth() / 2;
            int cy = viewHolder.reminderInformationLayout.getTop() + viewHolder.reminderTakenCheckBox.getTop() + viewHolder.reminderTakenCheckBox.getHeight() / 2;

            // get the final radius for the clipping circle
            float finalRadius = (float) Math.hypot(
                    Math.max(cx, viewHolder.itemView.getWidth() - cx),
                    Math.max(cy, viewHolder.itemView.getHeight() - cy));
            // The radius starts at the checkbox width and ends at the distance to the farthest
            // corner, so the circle covers the whole row. For example, in a 1000 by 200 row with
            // centre (100, 100), the end radius is hypot(900, 100), about 905.
            Animator reveal = ViewAnimationUtils.createCircularReveal(viewHolder.goodJobOverlay, cx, cy, viewHolder.reminderTakenCheckBox.getWidth(), finalRadius);
            reveal.setInterpolator(new AccelerateDecelerateInterpolator());
            reveal.setDuration(400);
            // The overlay alpha rises from 0.9 to 1 alongside the reveal, replacing the 0 alpha
            // set in bindItem.
            set.playTogether(reveal, ObjectAnimator.ofFloat(viewHolder.goodJobOverlay, "alpha", .9f, 1f));
        } else {
            // Circular reveal needs Lollipop, so earlier versions only animate the overlay alpha.
            set.play(ObjectAnimator.ofFloat(viewHolder.goodJobOverlay, "alpha", .9f, 1f));
        }

        return set;
    }

    private AnimatorSet buildCheckBoxGrowAnimation(TodayItemViewHolder viewHolder) {
        // The checkbox grows 5% wide and 10% tall. The shrink set reverses exactly these values,
        // so the checkbox ends at normal scale.
        ObjectAnimator growX = ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleX", 1.f, 1.05f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleY", 1.f, 1.1f);

        AnimatorSet grow = new AnimatorSet();
        grow.playTogether(growX, growY);

        return grow;
    }

    private AnimatorSet buildCheckBoxShrinkAnimation(TodayItemViewHolder viewHolder) {
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleX", 1.05f, 1.f);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(viewHolder.reminderTakenCheckBox, "scaleY", 1.1f, 1.f);

        AnimatorSet shrink = new AnimatorSet();
        shrink.playTogether(shrinkX, shrinkY);

        return shrink;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Hash of the item's id, used as the stable id declared in the constructor.
        return items.get(position).getId().hashCode();
    }

    /**
     * viewType is ignored, so every row uses today_reminder_item.
     */
    public TodayItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.today_reminder_item, parent, false);
        return new TodayItemViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // cancel running animations
        TodayItemViewHolder reminderHolder = (TodayItemViewHolder) holder;
        // The base onViewRecycled is invoked from inside cancelGoodJobAnimation, not here.
        cancelGoodJobAnimation(reminderHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TodayItemViewHolder viewHolder = (TodayItemViewHolder) holder;

        bindItem(viewHolder, position);
    }

    void openPrescribingInfo(TodayItem reminder, View v) {
        // Opens the item's prescribing-information URL; the tapped view is not used.
        IntentUtils.openUrl(context, reminder.getPiUrl());
    }

    /**
     * Marks the dose not taken and unchecks the box without calling notifyTakenChanged, so the
     * StateChangeListener is not told.
     */
    void onCancelDoseConfirmed(TodayItem reminder, TodayItemViewHolder viewHolder, DialogInterface dialog, int which) {
        tracker.trackEvent("Today", "Dose Reminder", "Cancel Logging Dose", reminder.getMedicationBrandName());

        reminder.setTaken(false);
        viewHolder.reminderTakenCheckBox.setChecked(false);
    }

    public void cancelGoodJobAnimation(TodayItemViewHolder viewHolder) {
        // This is where the base onViewRecycled runs for the override above.
        super.onViewRecycled(viewHolder);
        // Cancelling and dropping the stored animator keeps a recycled holder from animating views
        // that are now bound to another item.
        if (viewHolder.reminderAnimator != null) {
            viewHolder.reminderAnimator.cancel();
            viewHolder.reminderAnimator = null;
        }
    }

    public void bindItem(TodayItemViewHolder viewHolder, int position) {
        final TodayItem item = items.get(position);

        viewHolder.medicationBrandName.setText(TrademarkFormatter.formatTrademark(item.getMedicationBrandName()));

        // Generic name
        if (TextUtils.isEmpty(item.getMedicationGenericName())) {
            viewHolder.medicationGenericName.setVisibility(View.GONE);
        } else {
            viewHolder.medicationGenericName.setVisibility(View.VISIBLE);
            viewHolder.medicationGenericName.setText(item.getMedicationGenericName());
        }

        // A null piText hides the link. The listener is cleared as well, so a recycled holder does
        // not keep an earlier item's link.
        if (item.getPiText() != null) {
            viewHolder.prescribingInformation.setText(item.getPiText());
            viewHolder.prescribingInformation.setVisibility(View.VISIBLE);
            viewHolder.prescribingInformation.setOnClickListener(TodayPrescribingInfoClickListener.create(this, item));
        } else {
            viewHolder.prescribingInformation.setOnClickListener(null);
            viewHolder.prescribingInformation.setVisibility(View.GONE);
        }

        if (item.isRefillReminderActive()){
            String refillDetails = getRefillMessage(item);
            viewHolder.refillInformation.setText(refillDetails);
            viewHolder.refillInformation.setVisibility(View.VISIBLE);

            // After a refill has just been submitted, only the message stays. Otherwise the button
            // reads order for auto-refill items and dismiss for the rest.
            if (item.isRefillJustSubmitted()) {
                viewHolder.refillButton.setVisibility(View.GONE);
            } else {
                viewHolder.refillButton.setVisibility(View.VISIBLE);
                int refillTextId = item.getIsAutoRefill() ? R.string.order : R.string.dismiss;
                viewHolder.refillButton.setText(refillTextId);

                // The listener is attached only while an InfoClickListener is registered, because
                // onInfoClick calls it without a null check.
                if (infoClickListener != null) {
                    viewHolder.refillButton.setOnClickListener(TodayItemClickListener.create(this, viewHolder, item));
                }
            }
        } else {
            viewHolder.refillInformation.setVisibility(View.GONE);
            viewHolder.refillButton.setVisibility(View.GONE);
        }


        // Items flagged as representing only a refill reminder hide the taken checkbox.
        if (!item.getShouldRepresentOnlyRefillReminder()) {
            viewHolder.reminderTakenCheckBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reminderTakenCheckBox.setVisibility(View.GONE);
        }

        // Resets the overlay to invisible, so a holder whose animation was cancelled part way does
        // not show it on the new item.
        viewHolder.goodJobOverlay.setAlpha(0.f);
        viewHolder.reminderTakenCheckBox.setChecked(item.isTaken());

        viewHolder.timeIcon.setImageResource(ReminderArchiveHelper.getIcon(item));

        // One calendar serves both the displayed time and the click listener, so both use the same
        // reminder time.
        Calendar reminderCalendar = ReminderArchiveHelper.getCalendar(item);

        viewHolder.reminderTime.setText(formatTime(reminderCalendar));
        viewHolder.reminderAMPM.setText(formatAmPm(reminderCalendar));

        viewHolder.reminderTakenCheckBox.setOnClickListener(TodayItemCalendarClickListener.create(this, reminderCalendar, viewHolder, item));
    }

    /**
     * The tapped view is not used. The tap goes to InfoClickListener with the holder's position.
     */
    void onRefillButtonClick(TodayItemViewHolder viewHolder, TodayItem item, View v) {
        onInfoClick(viewHolder, item);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setInfoClickListener(InfoClickListener infoClickListener) {
        this.infoClickListener = infoClickListener;
    }

    /**
     * v is the CheckBox, already toggled by the click, so isChecked is the new state. Checking a
     * dose whose time is still ahead opens the confirmation dialog and leaves the item unchanged
     * for now. Any other change logs analytics, stores the state and notifies the
     * StateChangeListener.
     */
    void onReminderChecked(Calendar reminderCalendar, TodayItemViewHolder viewHolder, TodayItem reminder, View v) {
        boolean checked = ((CheckBox) v).isChecked();

        Calendar currentTimeCalendar = Calendar.getInstance();
        if (checked && currentTimeCalendar.before(reminderCalendar)) {
            confirmCancelDose(viewHolder, reminder);
        } else {
            if (checked) {
                // Day gap between now and the reminder time, sent as a string label with the
                // past-dose event.
                int pastDays = DateUtils.daysBetween(currentTimeCalendar, reminderCalendar);
                tracker.trackEvent("Today", "History", "Past Dose Logged", reminder.getMedicationBrandName(), "" + pastDays);
                tracker.trackEvent("Today", "Dose Reminder", "Dose Logged as Taken", reminder.getMedicationBrandName());
            } else {
                tracker.trackEvent("Today", "Dose Reminder", "Cancel Logging Dose", reminder.getMedicationBrandName());
            }

            reminder.setTaken(checked);
            notifyTakenChanged(viewHolder, reminder, checked);
        }
    }

    public void setItems(List<TodayItem> reminders) {
        // The adapter keeps its own list: the contents are copied in, then every row is rebound.
        items.clear();
        items.addAll(reminders);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns the internal list itself, and no notify call is made for changes made through it.
     */
    public List<TodayItem> getItems() {
        return items;
    }

    /**
     * Marks the dose taken and, unlike onCancelDoseConfirmed, notifies the StateChangeListener.
     */
    void onLogDoseConfirmed(TodayItem reminder, TodayItemViewHolder viewHolder, DialogInterface dialog, int which) {
        tracker.trackEvent("Today", "Dose Reminder", "Dose Logged as Taken", reminder.getMedicationBrandName());

        reminder.setTaken(true);
        notifyTakenChanged(viewHolder, reminder, true);
    }

    public void startGoodJobAnimation(TodayItemViewHolder viewHolder) {
        // Runs only when the row is attached, which the circular reveal needs. The message is
        // picked at random, and the animator is stored on the holder for cancelGoodJobAnimation.
        if (viewHolder.itemView.isAttachedToWindow()) {
            viewHolder.goodJobText.setText(AppUtils.getRandomCongratulatoryMessage(context));
            AnimatorSet animation = buildGoodJobAnimation(viewHolder);
            animation.start();
            viewHolder.reminderAnimator = animation;
        }
    }

    public void removeItem(int position) {
        // Sends an item-removed notice so only this row changes; the position must lie between 0
        // and size minus 1.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
