/*
 * Supplies an AppConfigProvider made by the module's provideAppConfig$travelMainRoadmap_release
 * from a Context, an AppConfigLocalDataStore and a ProviderSelection. get() resolves these three
 * providers on every call, in that order, and delegates to the static method of the same name.
 * That method runs Preconditions.checkNotNullFromProvides on the module's result before returning
 * it. No instance is cached here, so reuse depends on the module.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import checks.Preconditions;

import auth.ProviderSelection;

import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore;

import config.AppConfigProvider;

import javax.inject.Provider;

public final class AppModule_ProvideAppConfig$travelMainRoadmap_releaseFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfigLocalDataStore> localDataStoreProvider;

  private final Provider<ProviderSelection> mapperProvider;

  public AppModule_ProvideAppConfig$travelMainRoadmap_releaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppConfigLocalDataStore> localDataStoreProvider,
      Provider<ProviderSelection> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppConfigProvider get() {
    return provideAppConfig$travelMainRoadmap_release(module, contextProvider.get(), localDataStoreProvider.get(), mapperProvider.get());
  }

  public static AppModule_ProvideAppConfig$travelMainRoadmap_releaseFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppConfigLocalDataStore> localDataStoreProvider,
      Provider<ProviderSelection> mapperProvider) {
    return new AppModule_ProvideAppConfig$travelMainRoadmap_releaseFactory(module, contextProvider, localDataStoreProvider, mapperProvider);
  }

  /**
   * Static entry point that takes the dependencies directly; the field named mapperProvider
   * supplies the ProviderSelection passed here as mapper.
   */
  public static AppConfigProvider provideAppConfig$travelMainRoadmap_release(AppModule instance,
      Context context, AppConfigLocalDataStore localDataStore, ProviderSelection mapper) {
    AppConfigProvider appConfig = instance.provideAppConfig$travelMainRoadmap_release(context, localDataStore, mapper);
    Preconditions.checkNotNullFromProvides(appConfig);
    return appConfig;
  }
}
