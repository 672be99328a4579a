/*
 * Supplies an IsosRemoteDatastore that RemoteModule assembles from an IsosService and an
 * IsosMapper. get() pulls the service first and the mapper second, because Java evaluates
 * arguments left to right. The static provideIsosRemote then asks the module for the datastore,
 * passes it to c.c and returns that reference. RemoteModule_ProvideIsosServiceFactory is itself a
 * Provider<IsosService>, so it fits serviceProvider by type.
 */
package com.ixsatix.travel.injection.modules.remote;

import isos.IsosMapper;

import com.ixsatix.travel.enterprise.repository.garvenex.IsosRemoteDatastore;
import com.ixsatix.travel.remote.IsosService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideIsosRemoteFactory implements Provider<IsosRemoteDatastore> {
  private final RemoteModule module;

  private final Provider<IsosService> serviceProvider;

  private final Provider<IsosMapper> mapperProvider;

  public RemoteModule_ProvideIsosRemoteFactory(RemoteModule module,
      Provider<IsosService> serviceProvider, Provider<IsosMapper> mapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IsosRemoteDatastore get() {
    return provideIsosRemote(module, serviceProvider.get(), mapperProvider.get());
  }

  public static RemoteModule_ProvideIsosRemoteFactory create(RemoteModule module,
      Provider<IsosService> serviceProvider, Provider<IsosMapper> mapperProvider) {
    return new RemoteModule_ProvideIsosRemoteFactory(module, serviceProvider, mapperProvider);
  }

  public static IsosRemoteDatastore provideIsosRemote(RemoteModule instance,
      IsosService service, IsosMapper mapper) {
    IsosRemoteDatastore datastore = instance.provideIsosRemote(service, mapper);
    c.c(datastore);
    return datastore;
  }
}
