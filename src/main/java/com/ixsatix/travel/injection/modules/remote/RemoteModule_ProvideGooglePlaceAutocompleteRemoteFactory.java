/*
 * Produces a GooglePlaceAutocompleteRemoteDataStore from five collaborators: a GoogleMapsService,
 * a HostOverrideInterceptor, a ProxyPolicy, a PlaceAutocompleteMapper and a
 * GooglePlaceAutocompleteParamMapper. get() pulls one value from each provider and forwards them
 * to the static provideGooglePlaceAutocompleteRemote. That method builds the store through
 * RemoteModule and passes it through c.c. The first three inputs are the same types the directions
 * factory takes first. No store is kept between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import place.mapper.PlaceAutocompleteMapper;
import place.mapper.GooglePlaceAutocompleteParamMapper;

import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRemoteDataStore;
import com.ixsatix.travel.remote.google.maps.GoogleMapsService;

import app.util.c;

import javax.inject.Provider;

import app.network.HostOverrideInterceptor;

import app.places.google.ProxyPolicy;

public final class RemoteModule_ProvideGooglePlaceAutocompleteRemoteFactory
    implements Provider<GooglePlaceAutocompleteRemoteDataStore> {
  private final RemoteModule module;
  private final Provider<GoogleMapsService> serviceProvider;
  private final Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider;
  private final Provider<ProxyPolicy> shouldUseProxyProvider;
  /**
   * Supplies the mapper passed as the module's fourth argument; paramMapperProvider below supplies
   * the fifth.
   */
  private final Provider<PlaceAutocompleteMapper> mapperProvider;
  private final Provider<GooglePlaceAutocompleteParamMapper> paramMapperProvider;

  public RemoteModule_ProvideGooglePlaceAutocompleteRemoteFactory(
      RemoteModule module,
      Provider<GoogleMapsService> serviceProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider,
      Provider<ProxyPolicy> shouldUseProxyProvider,
      Provider<PlaceAutocompleteMapper> mapperProvider,
      Provider<GooglePlaceAutocompleteParamMapper> paramMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.setUseProxyInterceptorProvider = setUseProxyInterceptorProvider;
    this.shouldUseProxyProvider = shouldUseProxyProvider;
    this.mapperProvider = mapperProvider;
    this.paramMapperProvider = paramMapperProvider;
  }

  @Override
  public GooglePlaceAutocompleteRemoteDataStore get() {
    // The five providers are queried left to right; if one throws, the rest are not called and no
    // store is created.
    return provideGooglePlaceAutocompleteRemote(
        module,
        serviceProvider.get(),
        setUseProxyInterceptorProvider.get(),
        shouldUseProxyProvider.get(),
        mapperProvider.get(),
        paramMapperProvider.get());
  }

  public static RemoteModule_ProvideGooglePlaceAutocompleteRemoteFactory create(
      RemoteModule module,
      Provider<GoogleMapsService> serviceProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider,
      Provider<ProxyPolicy> shouldUseProxyProvider,
      Provider<PlaceAutocompleteMapper> mapperProvider,
      Provider<GooglePlaceAutocompleteParamMapper> paramMapperProvider) {
    return new RemoteModule_ProvideGooglePlaceAutocompleteRemoteFactory(
        module,
        serviceProvider,
        setUseProxyInterceptorProvider,
        shouldUseProxyProvider,
        mapperProvider,
        paramMapperProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers; the placeAutocompleteMapper
   * parameter receives what mapperProvider yields.
   */
  public static GooglePlaceAutocompleteRemoteDataStore provideGooglePlaceAutocompleteRemote(
      RemoteModule instance,
      GoogleMapsService service,
      HostOverrideInterceptor setUseProxyInterceptor,
      ProxyPolicy shouldUseProxy,
      PlaceAutocompleteMapper placeAutocompleteMapper,
      GooglePlaceAutocompleteParamMapper paramMapper) {
    GooglePlaceAutocompleteRemoteDataStore store = instance.provideGooglePlaceAutocompleteRemote(
        service,
        setUseProxyInterceptor,
        shouldUseProxy,
        placeAutocompleteMapper,
        paramMapper);
    // c.c is called on the store after it is built and before it is returned.
    c.c(store);
    return store;
  }
}
