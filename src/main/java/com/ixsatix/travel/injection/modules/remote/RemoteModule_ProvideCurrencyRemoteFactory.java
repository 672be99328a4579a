/*
 * Provides a CurrencyRemoteDataStore that RemoteModule builds from a CurrencyService and a
 * CurrencyRateEntityMapper. Both dependencies are looked up on every get(). The module's result is
 * passed to ProvisionChecks.checkNotNull and returned without being cached.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.currency.CurrencyRemoteDataStore;
import com.ixsatix.travel.remote.currency.CurrencyService;

import currency.mapper.CurrencyRateEntityMapper;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideCurrencyRemoteFactory implements Provider<CurrencyRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<CurrencyService> serviceProvider;

  /**
   * Supplies the CurrencyRateEntityMapper that the module receives as enterpriseMapper.
   */
  private final Provider<CurrencyRateEntityMapper> enterpriseMapperProvider;

  public RemoteModule_ProvideCurrencyRemoteFactory(RemoteModule module,
      Provider<CurrencyService> serviceProvider,
      Provider<CurrencyRateEntityMapper> enterpriseMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.enterpriseMapperProvider = enterpriseMapperProvider;
  }

  public static RemoteModule_ProvideCurrencyRemoteFactory create(RemoteModule module,
      Provider<CurrencyService> serviceProvider,
      Provider<CurrencyRateEntityMapper> enterpriseMapperProvider) {
    return new RemoteModule_ProvideCurrencyRemoteFactory(module, serviceProvider, enterpriseMapperProvider);
  }

  /**
   * Static form that takes resolved values; a null module instance fails with NullPointerException
   * before checkNotNull runs.
   */
  public static CurrencyRemoteDataStore provideCurrencyRemote(RemoteModule instance,
      CurrencyService service, CurrencyRateEntityMapper enterpriseMapper) {
    CurrencyRemoteDataStore store = instance.provideCurrencyRemote(service, enterpriseMapper);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public CurrencyRemoteDataStore get() {
    // The CurrencyService is resolved before the mapper, in Java's left-to-right order.
    return provideCurrencyRemote(module, serviceProvider.get(), enterpriseMapperProvider.get());
  }
}
