/*
 * Supplies a GooglePlacesMapper that RemoteModule builds from an Android Context, an
 * AddressComponentsMapper and a ProxyPolicy. On every call, get() reads the three providers in
 * that order and hands the values to the static providePlaceRemoteMapper. That method delegates to
 * the module, passes the mapper to c.c and returns it.
 * RemoteModule_ProvideGoogleServiceShouldUseProxyFactory is a Provider<ProxyPolicy>, so it fits
 * the third provider by type.
 */
package com.ixsatix.travel.injection.modules.remote;

import place.mapper.AddressComponentsMapper;
import place.mapper.GooglePlacesMapper;

import android.content.Context;

import app.util.c;

import javax.inject.Provider;

import app.places.google.ProxyPolicy;

public final class RemoteModule_ProvidePlaceRemoteMapperFactory implements Provider<GooglePlacesMapper> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  /**
   * The field name says googleAddressMapper, but the value is an AddressComponentsMapper.
   */
  private final Provider<AddressComponentsMapper> googleAddressMapperProvider;

  /**
   * The name reads like a yes-or-no flag, but the value is a ProxyPolicy object, and the module
   * receives that object as its third argument.
   */
  private final Provider<ProxyPolicy> googleServiceShouldUseProxyProvider;

  public RemoteModule_ProvidePlaceRemoteMapperFactory(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<AddressComponentsMapper> googleAddressMapperProvider,
      Provider<ProxyPolicy> googleServiceShouldUseProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.googleAddressMapperProvider = googleAddressMapperProvider;
    this.googleServiceShouldUseProxyProvider = googleServiceShouldUseProxyProvider;
  }

  @Override
  public GooglePlacesMapper get() {
    return providePlaceRemoteMapper(module, contextProvider.get(), googleAddressMapperProvider.get(), googleServiceShouldUseProxyProvider.get());
  }

  public static RemoteModule_ProvidePlaceRemoteMapperFactory create(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<AddressComponentsMapper> googleAddressMapperProvider,
      Provider<ProxyPolicy> googleServiceShouldUseProxyProvider) {
    return new RemoteModule_ProvidePlaceRemoteMapperFactory(module, contextProvider, googleAddressMapperProvider, googleServiceShouldUseProxyProvider);
  }

  public static GooglePlacesMapper providePlaceRemoteMapper(RemoteModule instance, Context context,
      AddressComponentsMapper googleAddressMapper, ProxyPolicy googleServiceShouldUseProxy) {
    GooglePlacesMapper mapper = instance.providePlaceRemoteMapper(context, googleAddressMapper, googleServiceShouldUseProxy);
    c.c(mapper);
    return mapper;
  }
}
