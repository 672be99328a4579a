/*
 * Assembles a GooglePlacesRemoteDatastore from a Context, a GoogleMapsService, a
 * HostOverrideInterceptor, a ProxyPolicy and four place mappers. get() asks each of its eight
 * providers for a value and forwards them in declaration order to the static
 * provideGooglePlacesRemote. That method delegates to RemoteModule.provideGooglePlacesRemote and
 * then passes the result to c.c. Unlike the autocomplete and directions factories, it also passes
 * a Context. It keeps only its constructor arguments and calls the module again on every get().
 */
package com.ixsatix.travel.injection.modules.remote;

import place.mapper.PlacePointMapper;
import place.mapper.GooglePlacesMapper;
import place.mapper.GooglePlacesFieldsMapper;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.place.GooglePlacesRemoteDatastore;
import com.ixsatix.travel.remote.google.maps.GoogleMapsService;

import app.util.c;

import javax.inject.Provider;

import app.network.HostOverrideInterceptor;

import app.places.google.ProxyPolicy;

import place.mapper.PlaceCategoryMapper;

public final class RemoteModule_ProvideGooglePlacesRemoteFactory
    implements Provider<GooglePlacesRemoteDatastore> {
  private final RemoteModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GoogleMapsService> serviceProvider;
  private final Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider;
  /**
   * Named differently from shouldUseProxyProvider in the other factories, but it is of the same
   * ProxyPolicy type.
   */
  private final Provider<ProxyPolicy> googleServiceShouldUseProxyProvider;
  private final Provider<GooglePlacesMapper> mapperProvider;
  /**
   * The field names are kept as they stand: nearbyMapperProvider yields a PlacePointMapper and
   * mapperProvider above yields a GooglePlacesMapper.
   */
  private final Provider<PlacePointMapper> nearbyMapperProvider;
  private final Provider<PlaceCategoryMapper> placeCategoryMapperProvider;
  private final Provider<GooglePlacesFieldsMapper> fieldsMapperProvider;

  public RemoteModule_ProvideGooglePlacesRemoteFactory(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<GoogleMapsService> serviceProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider,
      Provider<ProxyPolicy> googleServiceShouldUseProxyProvider,
      Provider<GooglePlacesMapper> mapperProvider,
      Provider<PlacePointMapper> nearbyMapperProvider,
      Provider<PlaceCategoryMapper> placeCategoryMapperProvider,
      Provider<GooglePlacesFieldsMapper> fieldsMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.setUseProxyInterceptorProvider = setUseProxyInterceptorProvider;
    this.googleServiceShouldUseProxyProvider = googleServiceShouldUseProxyProvider;
    this.mapperProvider = mapperProvider;
    this.nearbyMapperProvider = nearbyMapperProvider;
    this.placeCategoryMapperProvider = placeCategoryMapperProvider;
    this.fieldsMapperProvider = fieldsMapperProvider;
  }

  @Override
  public GooglePlacesRemoteDatastore get() {
    // The eight provider calls run left to right, and the module is reached only if all of them
    // succeed. For example, an exception from the fields mapper provider comes after the other
    // seven have already produced values.
    return provideGooglePlacesRemote(
        module,
        contextProvider.get(),
        serviceProvider.get(),
        setUseProxyInterceptorProvider.get(),
        googleServiceShouldUseProxyProvider.get(),
        mapperProvider.get(),
        nearbyMapperProvider.get(),
        placeCategoryMapperProvider.get(),
        fieldsMapperProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor; each mapper provider has a
   * distinct type, so the compiler rejects mixing them up.
   */
  public static RemoteModule_ProvideGooglePlacesRemoteFactory create(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<GoogleMapsService> serviceProvider,
      Provider<HostOverrideInterceptor> setUseProxyInterceptorProvider,
      Provider<ProxyPolicy> googleServiceShouldUseProxyProvider,
      Provider<GooglePlacesMapper> mapperProvider,
      Provider<PlacePointMapper> nearbyMapperProvider,
      Provider<PlaceCategoryMapper> placeCategoryMapperProvider,
      Provider<GooglePlacesFieldsMapper> fieldsMapperProvider) {
    return new RemoteModule_ProvideGooglePlacesRemoteFactory(
        module,
        contextProvider,
        serviceProvider,
        setUseProxyInterceptorProvider,
        googleServiceShouldUseProxyProvider,
        mapperProvider,
        nearbyMapperProvider,
        placeCategoryMapperProvider,
        fieldsMapperProvider);
  }

  public static GooglePlacesRemoteDatastore provideGooglePlacesRemote(
      RemoteModule instance,
      Context context,
      GoogleMapsService service,
      HostOverrideInterceptor setUseProxyInterceptor,
      ProxyPolicy googleServiceShouldUseProxy,
      GooglePlacesMapper googlePlacesMapper,
      PlacePointMapper nearbyMapper,
      PlaceCategoryMapper placeCategoryMapper,
      GooglePlacesFieldsMapper fieldsMapper) {
    // Argument order mirrors get(): context first, then service, interceptor, policy and the four
    // mappers.
    GooglePlacesRemoteDatastore datastore = instance.provideGooglePlacesRemote(
        context,
        service,
        setUseProxyInterceptor,
        googleServiceShouldUseProxy,
        googlePlacesMapper,
        nearbyMapper,
        placeCategoryMapper,
        fieldsMapper);
    // The datastore passes through c.c before it is returned.
    c.c(datastore);
    return datastore;
  }
}
