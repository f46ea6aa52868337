/*
 * Dagger factory for AdapterEventBus: each get() calls HelperModule.provideAdapterEventBus, which
 * constructs a new bus. Separate get() calls on this factory therefore yield separate bus
 * instances.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.events.AdapterEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks HelperModule.provideAdapterEventBus on each get(); nothing is cached here.
 */
public final class HelperProvider implements Factory<AdapterEventBus> {
  private final HelperModule module;

  public HelperProvider(HelperModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AdapterEventBus get() {
    return Preconditions.checkNotNull(
        module.provideAdapterEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdapterEventBus> create(HelperModule module) {
    return new HelperProvider(module);
  }
}
