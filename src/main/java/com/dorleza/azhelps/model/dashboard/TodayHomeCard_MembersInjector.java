/*
 * Dagger members injector that assigns a ReminderService to TodayHomeCard's reminderService field.
 * It holds a single provider and calls get on it at each injection.
 */
package com.dorleza.azhelps.model.dashboard;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.dorleza.azhelps.model.ReminderService;

public final class TodayHomeCard_MembersInjector implements MembersInjector<TodayHomeCard> {
  private final Provider<ReminderService> reminderServiceProvider;

  public TodayHomeCard_MembersInjector(Provider<ReminderService> reminderServiceProvider) {  
    // Checked only when Java assertions are enabled.
    assert reminderServiceProvider != null;
    this.reminderServiceProvider = reminderServiceProvider;
  }

  public static MembersInjector<TodayHomeCard> create(Provider<ReminderService> reminderServiceProvider) {  
    return new TodayHomeCard_MembersInjector(reminderServiceProvider);
  }

  @Override
  public void injectMembers(TodayHomeCard instance) {  
    if (instance == null) {
      // Rejects a null card before assigning anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reminderService = reminderServiceProvider.get();
  }

  /**
   * Static variant with no null check on the instance.
   */
  public static void injectReminderService(TodayHomeCard instance, Provider<ReminderService> reminderServiceProvider) {
    instance.reminderService = reminderServiceProvider.get();
  }
}
