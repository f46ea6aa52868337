/*
 * An initial-setup card that invites the user to add reminders. Its title is personalised with the
 * current time-of-day label and the first name from the first stored User. Tapping it logs "Add
 * Reminders" and posts the REMINDERS tab to the navigation event bus. The bus field is injected
 * after the base constructor runs.
 */
package com.dorleza.azhelps.model.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.di.AppComponent;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.DayPart;

import javax.inject.Inject;

public class ReminderSetupHomeCard extends HomeCard {

    private static final String USER_NAME_PLACEHOLDER = "[user first name]";
    private static final String DAY_PERIOD_PLACEHOLDER = "[time of day]";

    @Inject
    AdapterEventBus navigationManager;

    public ReminderSetupHomeCard(@NonNull Context context) {
        super(context);
        AppComponent component = ((ComponentProvider) context.getApplicationContext()).getComponent();
        component.inject(this);
    }

    @Override
    protected String getAnalyticsEventName() {
        return "Add Reminders";
    }

    @Override
    protected String getCardName() {
        return "no_reminders";
    }

    @Override
    protected HomeCardStyle getHomeCardStyle() {
        return HomeCardStyle.INITIAL_SETUP;
    }

    @Override
    protected HomeCardPriority getPriority() {
        return HomeCardPriority.ANY;
    }

    @Override
    protected String formatTitle(String input) {
        String dayPeriod = getDayPeriod();
        String userName = getUserName();

        // trim and the " !" cleanup tidy the gaps left by an empty name. For example, "Hello [user
        // first name]!" becomes "Hello !" and then "Hello!". replaceAll takes a regex, but " !"
        // has no special characters.
        return input
                .replace(DAY_PERIOD_PLACEHOLDER, dayPeriod)
                .replace(USER_NAME_PLACEHOLDER, userName)
                .trim()
                .replaceAll(" !", "!");
    }

    @Override
    protected void callToAction() {
        super.callToAction();
        // Posted after super so the analytics tap is logged first.
        navigationManager.post(NavigationTab.REMINDERS);
    }

    private String getDayPeriod() {
        DayPart dayPart = DateUtils.currentDayPart();
        // The label comes from the string resource of DateUtils' current DayPart.
        return context.getString(dayPart.getLabelResId());
    }

    private String getUserName() {
        // Only the first User row is read. A missing user or an empty name yields "", which
        // formatTitle then tidies.
        User user = realm.where(User.class).findFirst();
        if (user != null && !TextUtils.isEmpty(user.getFirstName())) {
            return user.getFirstName();
        } else {
            return "";
        }
    }

}
