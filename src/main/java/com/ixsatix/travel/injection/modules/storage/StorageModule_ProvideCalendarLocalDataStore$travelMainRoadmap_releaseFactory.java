/*
 * Provides a CalendarLocalDataStore that the StorageModule builds from an Android Context and a
 * CalendarProvider. The CalendarProvider object is itself the output type of
 * StorageModule_ProvideCalendarProvider in this package, and both factories take their own
 * Provider<Context>. get() fetches both inputs and hands them to the static method, which asks the
 * module and passes the store through c.c.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.calendar.CalendarLocalDataStore;
import com.ixsatix.travel.storage.calendar.CalendarProvider;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideCalendarLocalDataStore$travelMainRoadmap_releaseFactory
    implements Provider<CalendarLocalDataStore> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  /**
   * This field holds the Provider<CalendarProvider>; calling get() on it yields the
   * CalendarProvider object that is handed to the module.
   */
  private final Provider<CalendarProvider> calendarProvider;

  public StorageModule_ProvideCalendarLocalDataStore$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<CalendarProvider> calendarProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public CalendarLocalDataStore get() {
    // The Context is fetched before the calendar provider, following left-to-right argument
    // evaluation.
    return provideCalendarLocalDataStore$travelMainRoadmap_release(
        module, contextProvider.get(), calendarProvider.get());
  }

  public static StorageModule_ProvideCalendarLocalDataStore$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<CalendarProvider> calendarProvider) {
    return new StorageModule_ProvideCalendarLocalDataStore$travelMainRoadmap_releaseFactory(
        module, contextProvider, calendarProvider);
  }

  /**
   * Proxies {@link StorageModule#provideCalendarLocalDataStore$travelMainRoadmap_release(Context, CalendarProvider)}.
   */
  public static CalendarLocalDataStore provideCalendarLocalDataStore$travelMainRoadmap_release(
      StorageModule instance, Context context, CalendarProvider calendarProvider) {
    CalendarLocalDataStore store = instance.provideCalendarLocalDataStore$travelMainRoadmap_release(
        context, calendarProvider);
    c.c(store);
    return store;
  }
}
