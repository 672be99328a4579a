/*
 * Wraps RemoteModule.provideCalsaTra in a Provider. get() resolves the three dependencies in
 * declaration order, the module builds the store, and the result goes to
 * ProvisionChecks.checkNotNull before it is returned. The factory holds no built instance, so
 * repeated get() calls repeat the lookups and the module call.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.about.CalsaTraDataStore;
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

/**
 * Supplies the CalsaTraDataStore that RemoteModule builds from a Context, the RoadmapService
 * and the UserLocalRepository.
 */
public final class RemoteModule_ProvideCalsaTraFactory implements Provider<CalsaTraDataStore> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RoadmapService> serviceProvider;

  /**
   * Supplies the UserLocalRepository, the last of the three values the module receives.
   */
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public RemoteModule_ProvideCalsaTraFactory(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<RoadmapService> serviceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  /**
   * Equivalent to the constructor, and neither checks its arguments, so a null provider only shows
   * up as a NullPointerException inside get().
   */
  public static RemoteModule_ProvideCalsaTraFactory create(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<RoadmapService> serviceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new RemoteModule_ProvideCalsaTraFactory(module, contextProvider, serviceProvider, userLocalRepositoryProvider);
  }

  /**
   * Does the construction with already resolved values; get() delegates here, so both paths share
   * the same checkNotNull call.
   */
  public static CalsaTraDataStore provideCalsaTra(RemoteModule instance, Context context,
      RoadmapService service, UserLocalRepository userLocalRepository) {
    CalsaTraDataStore store = instance.provideCalsaTra(context, service, userLocalRepository);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public CalsaTraDataStore get() {
    // Context, RoadmapService and UserLocalRepository are fetched in that order because Java
    // evaluates arguments left to right.
    return provideCalsaTra(module, contextProvider.get(), serviceProvider.get(), userLocalRepositoryProvider.get());
  }
}
