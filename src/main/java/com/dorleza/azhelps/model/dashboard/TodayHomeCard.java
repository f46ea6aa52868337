/*
 * Home card summarising today's activity: its custom layout shows the count of take reminders
 * across every stored prescription and the count of refill reminders active today. The reminder
 * service is injected in the constructor, and the title gets the localized name of the current
 * part of the day.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.ReminderHelper;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.ui.activity.TodayActivity;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.DayPart;

public class TodayHomeCard extends HomeCard {

    private static final String DAY_PERIOD_PLACEHOLDER = "[time of day]";

    /**
     * findViewById returns null when the id is absent from the view, so the layout must contain
     * both count views or setText throws NullPointerException.
     */
    private static void updateTextView(final View view, int id, final int count) {
        TextView remindersCountView = (TextView) view.findViewById(id);
        remindersCountView.setText(String.valueOf(count));
    }

    /**
     * Assigned by the injection component in the constructor; null until then.
     */
    ReminderService reminderService;

    public TodayHomeCard(Context context) {
        super(context);

        ((ComponentProvider) context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected String getCardName() {
        return "today";
    }

    @Override
    protected String getAnalyticsEventName() {
        return "View Today's Reminders";
    }

    @Override
    protected void callToAction() {
        super.callToAction();

        Intent intent = new Intent(context, TodayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.TODAY;
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.TODAY;
    }

    @Override
    public
    int getLayout() {
        // This layout must contain the remindersCount and refillsCount views that
        // formatCustomLayout fills.
        return R.layout.item_home_card_today;
    }

    @Override
    protected void formatCustomLayout(final View view) {
        // Queries every Prescription in the realm, not just active ones, and lets ReminderHelper
        // decide which count for today.
        int numberOfTakeRemindersForToday = ReminderHelper.numberOfTakeRemindersForToday(realm.where(Prescription.class).findAll(), context);
        updateTextView(view, R.id.remindersCount, numberOfTakeRemindersForToday);

        // Refill counts come from the injected service rather than from the realm query above.
        int numberOfRefillReminderActiveTodayItems = reminderService.getNumberOfRefillReminderActiveTodayItems();
        updateTextView(view, R.id.refillsCount, numberOfRefillReminderActiveTodayItems);
    }

    @Override
    protected String formatTitle(String text) {
        DayPart currentDayPart = DateUtils.currentDayPart();

        // The day-part label is a string resource, so it follows the device language.
        return text.replace(DAY_PERIOD_PLACEHOLDER, context.getString(currentDayPart.getLabelResId()));
    }

    @Override
    protected String formatBody(String text) {
        // Ignores the incoming text and always returns this fixed sentence.
        return "Here is a quick look at today";
    }

}
