/*
 * Produces the analytics local repository by fetching the database and the event mapper from their
 * providers and passing both to StorageModule. The repository is then run through c.c. Paired with
 * the analytics database factory in this package, one get() here cascades into that factory's
 * get(), which pulls a Context and builds the database first.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository;
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase;
import com.ixsatix.travel.storage.mapper.EmburseAnalyticsMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideEmburseAnalyticsLocalRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<EmburseAnalyticsDatabase> databaseProvider;

  private final Provider<EmburseAnalyticsMapper> eventMapperProvider;

  public StorageModule_ProvideEmburseAnalyticsLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<EmburseAnalyticsDatabase> databaseProvider,
      Provider<EmburseAnalyticsMapper> eventMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public EmburseAnalyticsLocalRepository get() {
    // Java's left-to-right evaluation asks the database provider before the event mapper provider.
    // Both are fetched again on every call, so this class shares nothing between calls.
    return provideEmburseAnalyticsLocalRepository$travelMainRoadmap_release(module, databaseProvider.get(), eventMapperProvider.get());
  }

  public static StorageModule_ProvideEmburseAnalyticsLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<EmburseAnalyticsDatabase> databaseProvider,
      Provider<EmburseAnalyticsMapper> eventMapperProvider) {
    return new StorageModule_ProvideEmburseAnalyticsLocalRepository$travelMainRoadmap_releaseFactory(module, databaseProvider, eventMapperProvider);
  }

  /**
   * Usable without a factory instance when the database and mapper are already at hand. get()
   * routes through here, so both paths include the c.c step.
   */
  public static EmburseAnalyticsLocalRepository provideEmburseAnalyticsLocalRepository$travelMainRoadmap_release(
      StorageModule instance, EmburseAnalyticsDatabase database,
      EmburseAnalyticsMapper eventMapper) {
    EmburseAnalyticsLocalRepository repository = instance.provideEmburseAnalyticsLocalRepository$travelMainRoadmap_release(database, eventMapper);
    c.c(repository);
    return repository;
  }
}
