/*
 * Produces an AlreviaRemoteDataStore on demand by taking an AlreviaService and a PlaceMapper from
 * their providers and handing both to RemoteModule.provideAlreviaRemote. get() is the Provider
 * entry point, and the static provideAlreviaRemote makes the one module call, so it also works
 * with plain values. Nothing is cached here, so each get() asks the module again.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore;
import com.ixsatix.travel.remote.alrevia.AlreviaService;

import app.util.c;

import javax.inject.Provider;

import zennevio.PlaceMapper;

/**
 * Builds a AlreviaRemoteDataStore from a AlreviaService and a PlaceMapper through RemoteModule.
 */
public final class RemoteModule_ProvideAlreviaRemoteFactory
    implements Provider<AlreviaRemoteDataStore> {
  private final RemoteModule module;
  private final Provider<AlreviaService> serviceProvider;
  private final Provider<PlaceMapper> placeRemoteMapperProvider;

  public RemoteModule_ProvideAlreviaRemoteFactory(
      RemoteModule module,
      Provider<AlreviaService> serviceProvider,
      Provider<PlaceMapper> placeRemoteMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.placeRemoteMapperProvider = placeRemoteMapperProvider;
  }

  @Override
  public AlreviaRemoteDataStore get() {
    // Java evaluates arguments left to right, so the service is fetched before the mapper; a null
    // provider field fails here with a NullPointerException.
    return provideAlreviaRemote(module, serviceProvider.get(), placeRemoteMapperProvider.get());
  }

  public static RemoteModule_ProvideAlreviaRemoteFactory create(
      RemoteModule module,
      Provider<AlreviaService> serviceProvider,
      Provider<PlaceMapper> placeRemoteMapperProvider) {
    return new RemoteModule_ProvideAlreviaRemoteFactory(
        module, serviceProvider, placeRemoteMapperProvider);
  }

  public static AlreviaRemoteDataStore provideAlreviaRemote(
      RemoteModule instance,
      AlreviaService service,
      PlaceMapper placeRemoteMapper) {
    AlreviaRemoteDataStore store = instance.provideAlreviaRemote(service, placeRemoteMapper);
    // The module's result passes through c.c before it is returned, so callers get it only after
    // that call completes.
    c.c(store);
    return store;
  }
}
