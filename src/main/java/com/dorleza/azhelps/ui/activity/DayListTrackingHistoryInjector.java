/*
 * Dagger members injector that fills the reminderService and analyticsTracker fields of a
 * DayListTrackingHistory. It is built through create, and each injection calls get() on both
 * providers, so provider scoping decides whether instances are shared.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

public final class DayListTrackingHistoryInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<ReminderService> reminderServiceProvider;

    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    public DayListTrackingHistoryInjector(javax.inject.Provider<ReminderService> reminderServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        // These asserts check only when Java assertions are enabled; a null provider otherwise
        // appears as a NullPointerException during injection.
        assert reminderServiceProvider != null;
        this.reminderServiceProvider = reminderServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<DayListTrackingHistory> create(javax.inject.Provider<ReminderService> reminderServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        return new DayListTrackingHistoryInjector(reminderServiceProvider, utilsProvider);
    }

    public void injectHistory(DayListTrackingHistory history) {
        // A null target is rejected with an explicit message before any provider is queried.
        if (history == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            history.reminderService = reminderServiceProvider.get();
            history.analyticsTracker = utilsProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-DayListTrackingHistory argument throws ClassCastException because the raw
        // interface delivers Object.
        injectHistory((DayListTrackingHistory) instance);
    }
}
