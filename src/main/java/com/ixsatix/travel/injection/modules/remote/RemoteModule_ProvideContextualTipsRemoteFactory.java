/*
 * Supplies a ContextualTipsRemoteDataStore. get() resolves a RoadmapService and a
 * ContextualTipEnterpriseMapper and passes them to RemoteModule.provideContextualTipsRemote. It
 * returns the module's result after passing it to ProvisionChecks.checkNotNull. The factory stores
 * only the module and the two providers, so each call returns whatever the module builds from
 * newly resolved inputs.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.mapper.contexttip.ContextualTipEnterpriseMapper;

import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideContextualTipsRemoteFactory implements Provider<ContextualTipsRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<ContextualTipEnterpriseMapper> mapperProvider;

  public RemoteModule_ProvideContextualTipsRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<ContextualTipEnterpriseMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Mirrors the constructor with no extra logic, so null arguments are not rejected here.
   */
  public static RemoteModule_ProvideContextualTipsRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<ContextualTipEnterpriseMapper> mapperProvider) {
    return new RemoteModule_ProvideContextualTipsRemoteFactory(module, serviceProvider, mapperProvider);
  }

  /**
   * Shared by get() and by callers that hold resolved values, so the not-null check sits in one
   * place.
   */
  public static ContextualTipsRemoteDataStore provideContextualTipsRemote(RemoteModule instance,
      RoadmapService service, ContextualTipEnterpriseMapper mapper) {
    ContextualTipsRemoteDataStore store = instance.provideContextualTipsRemote(service, mapper);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public ContextualTipsRemoteDataStore get() {
    // The service provider is asked before the mapper provider.
    return provideContextualTipsRemote(module, serviceProvider.get(), mapperProvider.get());
  }
}
