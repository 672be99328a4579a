/*
 * Provides an AppConfigRemoteDataStore by asking RemoteModule to build one from a RoadmapService
 * and an AppConfigMapper, both fetched from providers on each get(). The module's result is passed
 * to ProvisionChecks.checkNotNull and returned as is, and no instance is kept between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.appconfig.AppConfigMapper;

import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideAppConfigRemoteFactory implements Provider<AppConfigRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  private final Provider<AppConfigMapper> mapperProvider;

  public RemoteModule_ProvideAppConfigRemoteFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider, Provider<AppConfigMapper> mapperProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RemoteModule_ProvideAppConfigRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider, Provider<AppConfigMapper> mapperProvider) {
    return new RemoteModule_ProvideAppConfigRemoteFactory(module, roadmapServiceProvider, mapperProvider);
  }

  /**
   * Static form of get() for callers that already hold both dependencies; it adds only the
   * checkNotNull call to the module call.
   */
  public static AppConfigRemoteDataStore provideAppConfigRemote(RemoteModule instance,
      RoadmapService roadmapService, AppConfigMapper mapper) {
    AppConfigRemoteDataStore store = instance.provideAppConfigRemote(roadmapService, mapper);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public AppConfigRemoteDataStore get() {
    // The service provider is queried before the mapper provider, following Java's left-to-right
    // argument evaluation.
    return provideAppConfigRemote(module, roadmapServiceProvider.get(), mapperProvider.get());
  }
}
