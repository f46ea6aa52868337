/*
 * Supplies the app's seven services, one instance each per component. Five take the unnamed
 * Retrofit, LifestyleService takes the "lifestyle" one, and ReminderService takes none. Six share
 * the singleton Realm, while MessageCenterService works without it, and only ConfigurationService
 * also gets the main-thread executor.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.MessageCenterService;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.MainThreadExecutor;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The app's services, each on the injected Retrofit and Realm.
 */
@Module
public class ServiceModule {

  @Provides
  @Singleton
  public MedicationService provideMedicationService(Retrofit retrofit, Realm realm) {
    return new MedicationService(retrofit, realm);
  }

  @Provides
  @Singleton
  public UserService provideUserService(Retrofit retrofit, Realm realm) {
    return new UserService(retrofit, realm);
  }

  @Provides
  @Singleton
  public RefillService provideRefillService(Retrofit retrofit, Realm realm) {
    return new RefillService(retrofit, realm);
  }

  @Provides
  @Singleton
  public ConfigurationService provideConfigurationService(Retrofit retrofit, Realm realm, MainThreadExecutor executor) {
    return new ConfigurationService(retrofit, realm, executor);
  }

  @Provides
  @Singleton
  public LifestyleService provideLifestyleService(@Named("lifestyle") Retrofit retrofit, Realm realm) {
    // The qualifier selects RetrofitModule.provideRetrofit. That Retrofit is built on the same
    // base URL and client as the unnamed one.
    return new LifestyleService(retrofit, realm);
  }

  @Provides
  @Singleton
  public MessageCenterService provideMessageCenterService(Retrofit retrofit) {
    return new MessageCenterService(retrofit);
  }

  @Provides
  @Singleton
  public ReminderService provideReminderService(Realm realm) {
    // ReminderService is built from the Realm alone, so creating it never asks for a Retrofit.
    return new ReminderService(realm);
  }
}
