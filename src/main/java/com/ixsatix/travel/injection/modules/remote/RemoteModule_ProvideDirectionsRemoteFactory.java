/*
 * Assembles a DirectionsRemoteRepository from four collaborators: a GoogleMapsService, a
 * HostOverrideInterceptor, a ProxyPolicy and a PublicTransportModelMapper. Each get() pulls one
 * value from each provider and forwards them, in that order, to the static
 * provideDirectionsRemote. That method calls RemoteModule.provideDirectionsRemote and then c.c.
 * The GoogleMapsService factory takes the same interceptor type, so whether both paths share one
 * interceptor depends on how its provider is scoped. Nothing is stored between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import place.mapper.PublicTransportModelMapper;

import com.ixsatix.travel.enterprise.repository.google.directions.DirectionsRemoteRepository;
import com.ixsatix.travel.remote.google.maps.GoogleMapsService;

import app.util.c;

import javax.inject.Provider;

import app.network.HostOverrideInterceptor;

import app.places.google.ProxyPolicy;

public final class RemoteModule_ProvideDirectionsRemoteFactory
    implements Provider<DirectionsRemoteRepository> {
  /**
   * The module whose provideDirectionsRemote builds the repository; it is fixed at construction.
   */
  private final RemoteModule module;
  private final Provider<GoogleMapsService> serviceProvider;
  /**
   * Supplies the HostOverrideInterceptor passed as the module's second argument; the field name is
   * kept as it stands.
   */
  private final Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider;
  private final Provider<ProxyPolicy> shouldUseProxyProvider;
  private final Provider<PublicTransportModelMapper> transportDirectionsMapperProvider;

  public RemoteModule_ProvideDirectionsRemoteFactory(
      RemoteModule module,
      Provider<GoogleMapsService> serviceProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider,
      Provider<ProxyPolicy> shouldUseProxyProvider,
      Provider<PublicTransportModelMapper> transportDirectionsMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.setUseProxyInterceptorProvider = setUseProxyInterceptorProvider;
    this.shouldUseProxyProvider = shouldUseProxyProvider;
    this.transportDirectionsMapperProvider = transportDirectionsMapperProvider;
  }

  @Override
  public DirectionsRemoteRepository get() {
    // Providers are queried left to right, so the GoogleMapsService is obtained first; if any
    // provider throws, the later ones are not called and no repository is built.
    return provideDirectionsRemote(
        module,
        serviceProvider.get(),
        setUseProxyInterceptorProvider.get(),
        shouldUseProxyProvider.get(),
        transportDirectionsMapperProvider.get());
  }

  public static RemoteModule_ProvideDirectionsRemoteFactory create(
      RemoteModule module,
      Provider<GoogleMapsService> serviceProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider,
      Provider<ProxyPolicy> shouldUseProxyProvider,
      Provider<PublicTransportModelMapper> transportDirectionsMapperProvider) {
    return new RemoteModule_ProvideDirectionsRemoteFactory(
        module,
        serviceProvider,
        setUseProxyInterceptorProvider,
        shouldUseProxyProvider,
        transportDirectionsMapperProvider);
  }

  public static DirectionsRemoteRepository provideDirectionsRemote(
      RemoteModule instance,
      GoogleMapsService service,
      HostOverrideInterceptor setUseProxyInterceptor,
      ProxyPolicy shouldUseProxy,
      PublicTransportModelMapper transportDirectionsMapper) {
    DirectionsRemoteRepository repository = instance.provideDirectionsRemote(
        service,
        setUseProxyInterceptor,
        shouldUseProxy,
        transportDirectionsMapper);
    // c.c receives the repository before it is returned.
    c.c(repository);
    return repository;
  }
}
