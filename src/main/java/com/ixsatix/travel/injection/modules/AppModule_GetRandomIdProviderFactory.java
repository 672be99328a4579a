/*
 * Supplies a RandomIdProvider by asking AppModule.getRandomIdProvider on each get() call. The
 * result passes through Preconditions.checkNotNullFromProvides before it is returned, and the
 * factory caches nothing itself.
 */
package com.ixsatix.travel.injection.modules;

import checks.Preconditions;

import com.ixsatix.travel.enterprise.utils.RandomIdProvider;

import javax.inject.Provider;

public final class AppModule_GetRandomIdProviderFactory implements Provider {
  private final AppModule module;

  public AppModule_GetRandomIdProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RandomIdProvider get() {
    return getRandomIdProvider(module);
  }

  public static AppModule_GetRandomIdProviderFactory create(AppModule module) {
    return new AppModule_GetRandomIdProviderFactory(module);
  }

  public static RandomIdProvider getRandomIdProvider(AppModule instance) {
    RandomIdProvider randomIdProvider = instance.getRandomIdProvider();
    Preconditions.checkNotNullFromProvides(randomIdProvider);
    return randomIdProvider;
  }
}
