/*
 * Builds an AddressRemoteDataStore on demand from five dependencies. get() resolves a Context, an
 * AddressMapper, a GoogleMapsService, a PlaceDetailsMapper and a GeocodeCoordinateMapper, and
 * passes them in that order to RemoteModule.provideAddressRemote. The module's result goes to
 * ProvisionChecks.checkNotNull and is returned. The factory holds only the module and the
 * providers, so each get() calls all five providers and the module again.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import address.mapping.AddressMapper;

import com.ixsatix.travel.enterprise.repository.address.AddressRemoteDataStore;
import com.ixsatix.travel.remote.google.maps.GoogleMapsService;

import javax.inject.Provider;

import place.mapper.GeocodeCoordinateMapper;
import place.mapper.PlaceDetailsMapper;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideAddressRemoteFactory implements Provider<AddressRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<GoogleMapsService> googleMapsServiceProvider;

  /**
   * Supplies a PlaceDetailsMapper, which reaches the module as its fourth argument under the name
   * geocodeResponseMapper.
   */
  private final Provider<PlaceDetailsMapper> geocodeResponseMapperProvider;

  private final Provider<GeocodeCoordinateMapper> geocodeCoordinateMapperProvider;

  public RemoteModule_ProvideAddressRemoteFactory(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<GoogleMapsService> googleMapsServiceProvider,
      Provider<PlaceDetailsMapper> geocodeResponseMapperProvider,
      Provider<GeocodeCoordinateMapper> geocodeCoordinateMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.googleMapsServiceProvider = googleMapsServiceProvider;
    this.geocodeResponseMapperProvider = geocodeResponseMapperProvider;
    this.geocodeCoordinateMapperProvider = geocodeCoordinateMapperProvider;
  }

  /**
   * Takes the same arguments as the constructor and adds no checks, so a null provider is accepted
   * here and fails only when get() calls it.
   */
  public static RemoteModule_ProvideAddressRemoteFactory create(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<GoogleMapsService> googleMapsServiceProvider,
      Provider<PlaceDetailsMapper> geocodeResponseMapperProvider,
      Provider<GeocodeCoordinateMapper> geocodeCoordinateMapperProvider) {
    return new RemoteModule_ProvideAddressRemoteFactory(module, contextProvider, addressMapperProvider, googleMapsServiceProvider, geocodeResponseMapperProvider, geocodeCoordinateMapperProvider);
  }

  /**
   * Usable without a factory instance once the five dependencies are resolved; it keeps the module
   * method's parameter order exactly, and get() routes through it so both paths share the same
   * not-null check.
   */
  public static AddressRemoteDataStore provideAddressRemote(RemoteModule instance, Context context,
      AddressMapper addressMapper, GoogleMapsService googleMapsService,
      PlaceDetailsMapper geocodeResponseMapper, GeocodeCoordinateMapper geocodeCoordinateMapper) {
    AddressRemoteDataStore store = instance.provideAddressRemote(context, addressMapper, googleMapsService, geocodeResponseMapper, geocodeCoordinateMapper);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public AddressRemoteDataStore get() {
    // Providers are called left to right in field order, so the Context is resolved first and the
    // GeocodeCoordinateMapper last.
    return provideAddressRemote(module, contextProvider.get(), addressMapperProvider.get(), googleMapsServiceProvider.get(), geocodeResponseMapperProvider.get(), geocodeCoordinateMapperProvider.get());
  }
}
