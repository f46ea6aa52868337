package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.MessageCenterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for MessageCenterService that needs only Retrofit: each get() takes a Retrofit
 * from its provider and calls ServiceModule.provideMessageCenterService, throwing a
 * NullPointerException if the module returns null. create() just wraps the constructor.
 */
public final class MessageCenterServiceFactory implements Factory<MessageCenterService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MessageCenterServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts check nothing unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageCenterService get() {
    return Preconditions.checkNotNull(
        module.provideMessageCenterService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageCenterService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageCenterServiceFactory(module, retrofitProvider);
  }
}
