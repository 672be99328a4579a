/*
 * Creates the AzureService through RemoteModule.provideAzureService from an Android Context and an
 * OkHttp Cache, each pulled from its provider on every get(). The module's result is passed to
 * ProvisionChecks.checkNotNull and returned unchanged, and the factory stores no service between
 * calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.azure.AzureService;

import javax.inject.Provider;

import okhttp3.Cache;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideAzureServiceFactory implements Provider<AzureService> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  public RemoteModule_ProvideAzureServiceFactory(RemoteModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RemoteModule_ProvideAzureServiceFactory create(RemoteModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new RemoteModule_ProvideAzureServiceFactory(module, contextProvider, cacheProvider);
  }

  /**
   * Static entry for callers that already hold a Context and a Cache; a null module instance
   * throws NullPointerException at the module call.
   */
  public static AzureService provideAzureService(RemoteModule instance, Context context, Cache cache) {
    AzureService service = instance.provideAzureService(context, cache);
    ProvisionChecks.checkNotNull(service);
    return service;
  }

  @Override
  public AzureService get() {
    return provideAzureService(module, contextProvider.get(), cacheProvider.get());
  }
}
