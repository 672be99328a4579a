/*
 * Supplies an OkHttp Cache from the module's provideCache$travelMainRoadmap_release, passing the
 * Application resolved on each get() call. The result passes through
 * Preconditions.checkNotNullFromProvides, and this factory does not keep the cache between calls.
 */
package com.ixsatix.travel.injection.modules;

import android.app.Application;

import checks.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_ProvideCache$travelMainRoadmap_releaseFactory implements Provider {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCache$travelMainRoadmap_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideCache$travelMainRoadmap_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideCache$travelMainRoadmap_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideCache$travelMainRoadmap_releaseFactory(module, applicationProvider);
  }

  /**
   * Static so a cache can be requested from a ready Application without a factory instance.
   */
  public static Cache provideCache$travelMainRoadmap_release(AppModule instance,
      Application application) {
    Cache cache = instance.provideCache$travelMainRoadmap_release(application);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
