/*
 * Dagger members injector that supplies a DayTrackingHistoryActivity with its realm, reminder
 * service and analytics tracker. The create factory wraps three providers. Every injection calls
 * get() on each provider and writes the results straight into the activity's package-visible
 * fields, so injection must happen before those fields are read.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

public final class DayTrackingHistoryActivityInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<io.realm.Realm> realmProvider;

    private final javax.inject.Provider<ReminderService> reminderServiceProvider;

    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    public DayTrackingHistoryActivityInjector(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<ReminderService> reminderServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null provider is
        // kept and fails with NullPointerException at injection time.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert reminderServiceProvider != null;
        this.reminderServiceProvider = reminderServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<DayTrackingHistoryActivity> create(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<ReminderService> reminderServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        return new DayTrackingHistoryActivityInjector(realmProvider, reminderServiceProvider, utilsProvider);
    }

    public void injectActivity(DayTrackingHistoryActivity activity) {
        // A null activity is rejected with an explicit message before any provider is touched.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.realm = realmProvider.get();
            activity.reminderService = reminderServiceProvider.get();
            activity.analytics = utilsProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector passes Object, so a wrong type throws ClassCastException here.
        injectActivity((DayTrackingHistoryActivity) instance);
    }
}
