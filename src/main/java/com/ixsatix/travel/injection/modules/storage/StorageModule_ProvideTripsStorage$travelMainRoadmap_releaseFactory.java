/*
 * Builds a TripsLocalDatastore from a TripsDatabase plus two distinct mappers, TripItemMapper and
 * TripMapper, each drawn from its own provider. get() queries the three providers and hands the
 * results to the static method. That method delegates to StorageModule and passes the datastore
 * through checkNotNullFromProvides. Because the two mapper types differ, swapping their positions
 * in a call would not compile.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.trips.TripsLocalDatastore;
import com.ixsatix.travel.storage.db.trips.TripsDatabase;
import com.ixsatix.travel.storage.mapper.TripItemMapper;
import com.ixsatix.travel.storage.mapper.TripMapper;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class StorageModule_ProvideTripsStorage$travelMainRoadmap_releaseFactory implements Provider<TripsLocalDatastore> {
  private final StorageModule module;

  private final Provider<TripsDatabase> databaseProvider;

  private final Provider<TripItemMapper> tripItemMapperProvider;

  private final Provider<TripMapper> tripMapperProvider;

  public StorageModule_ProvideTripsStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<TripsDatabase> databaseProvider, Provider<TripItemMapper> tripItemMapperProvider,
      Provider<TripMapper> tripMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.tripItemMapperProvider = tripItemMapperProvider;
    this.tripMapperProvider = tripMapperProvider;
  }

  @Override
  public TripsLocalDatastore get() {
    // Providers are evaluated left to right, freshly on every call: database, then item mapper,
    // then trip mapper.
    return provideTripsStorage$travelMainRoadmap_release(module, databaseProvider.get(), tripItemMapperProvider.get(), tripMapperProvider.get());
  }

  public static StorageModule_ProvideTripsStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<TripsDatabase> databaseProvider,
      Provider<TripItemMapper> tripItemMapperProvider, Provider<TripMapper> tripMapperProvider) {
    // Argument order mirrors the constructor; no work beyond construction happens here.
    return new StorageModule_ProvideTripsStorage$travelMainRoadmap_releaseFactory(module, databaseProvider, tripItemMapperProvider, tripMapperProvider);
  }

  public static TripsLocalDatastore provideTripsStorage$travelMainRoadmap_release(
      StorageModule instance, TripsDatabase database, TripItemMapper tripItemMapper,
      TripMapper tripMapper) {
    // The module's parameter order is database, item mapper, trip mapper.
    TripsLocalDatastore datastore = instance.provideTripsStorage$travelMainRoadmap_release(database, tripItemMapper, tripMapper);
    MiscUtilsKt.checkNotNullFromProvides(datastore);
    return datastore;
  }
}
