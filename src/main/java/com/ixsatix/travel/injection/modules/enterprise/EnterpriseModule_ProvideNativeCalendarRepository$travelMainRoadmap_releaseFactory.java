/*
 * Yields a LocalCalendarRepository built by EnterpriseModule from a single CalendarLocalDataStore
 * taken from a provider. get() fetches the store and passes it with the module to the static
 * provide method, which calls the module and passes the result through requireNonNullProvision
 * before returning it. No result is kept, so each get() asks the provider and the module again.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.calendar.CalendarLocalDataStore;
import com.ixsatix.travel.enterprise.repository.calendar.LocalCalendarRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideNativeCalendarRepository$travelMainRoadmap_releaseFactory implements Provider<LocalCalendarRepository> {
  private final EnterpriseModule module;

  private final Provider<CalendarLocalDataStore> calendarLocalDataStoreProvider;

  public EnterpriseModule_ProvideNativeCalendarRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<CalendarLocalDataStore> calendarLocalDataStoreProvider) {
    this.module = module;
    this.calendarLocalDataStoreProvider = calendarLocalDataStoreProvider;
  }

  @Override
  public LocalCalendarRepository get() {
    // The provider is read at call time rather than in the constructor, so the store is not
    // requested until a repository is first wanted.
    return provideNativeCalendarRepository$travelMainRoadmap_release(module, calendarLocalDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideNativeCalendarRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<CalendarLocalDataStore> calendarLocalDataStoreProvider) {
    return new EnterpriseModule_ProvideNativeCalendarRepository$travelMainRoadmap_releaseFactory(module, calendarLocalDataStoreProvider);
  }

  public static LocalCalendarRepository provideNativeCalendarRepository$travelMainRoadmap_release(
      EnterpriseModule instance, CalendarLocalDataStore calendarLocalDataStore) {
    LocalCalendarRepository repository = instance.provideNativeCalendarRepository$travelMainRoadmap_release(calendarLocalDataStore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
