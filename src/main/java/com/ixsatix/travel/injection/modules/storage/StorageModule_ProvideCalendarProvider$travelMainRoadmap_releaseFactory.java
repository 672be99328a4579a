/*
 * Yields a CalendarProvider that the StorageModule builds from an Android Context, through the
 * javax.inject Provider interface. StorageModule_ProvideCalendarLocalDataStore in this package
 * takes a Provider<CalendarProvider>, a slot this class's type fits.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.storage.calendar.CalendarProvider;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCalendarProvider$travelMainRoadmap_releaseFactory
    implements Provider<CalendarProvider> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideCalendarProvider$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarProvider get() {
    // Each call fetches a Context and asks the module again; no CalendarProvider is stored in this
    // class.
    return provideCalendarProvider$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static StorageModule_ProvideCalendarProvider$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideCalendarProvider$travelMainRoadmap_releaseFactory(
        module, contextProvider);
  }

  /**
   * Proxies {@link StorageModule#provideCalendarProvider$travelMainRoadmap_release(Context)}.
   */
  public static CalendarProvider provideCalendarProvider$travelMainRoadmap_release(
      StorageModule instance, Context context) {
    CalendarProvider provider = instance.provideCalendarProvider$travelMainRoadmap_release(context);
    // The result passes through c.c before it is returned, on both the get() path and direct
    // calls.
    c.c(provider);
    return provider;
  }
}
