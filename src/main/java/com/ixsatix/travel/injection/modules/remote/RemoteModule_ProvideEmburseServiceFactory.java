/*
 * Supplies an EmburseService configured from a Context, a MerchantHeaderInterceptor, a
 * StagingHostInterceptor and an okhttp3 Cache. get() fetches one value from each provider and
 * passes them to the static provideEmburseService. That method delegates to
 * RemoteModule.provideEmburseService and then calls c.c on the result. The Alrevia service factory
 * takes the same Context and Cache provider types. This class stores no service between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.EmburseService;

import app.util.c;

import javax.inject.Provider;

import okhttp3.Cache;

import app.network.StagingHostInterceptor;
import app.network.MerchantHeaderInterceptor;

public final class RemoteModule_ProvideEmburseServiceFactory
    implements Provider<EmburseService> {
  private final RemoteModule module;
  private final Provider<Context> contextProvider;
  /**
   * The field names are kept as they stand: roadmapInterceptorProvider yields the
   * MerchantHeaderInterceptor and hostSelectionInterceptorProvider yields the
   * StagingHostInterceptor.
   */
  private final Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider;
  private final Provider<StagingHostInterceptor> hostSelectionInterceptorProvider;
  private final Provider<Cache> cacheProvider;

  public RemoteModule_ProvideEmburseServiceFactory(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
      Provider<StagingHostInterceptor> hostSelectionInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.roadmapInterceptorProvider = roadmapInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public EmburseService get() {
    // Providers are called left to right: context, merchant header interceptor, staging host
    // interceptor, cache; a throw from one skips the rest.
    return provideEmburseService(
        module,
        contextProvider.get(),
        roadmapInterceptorProvider.get(),
        hostSelectionInterceptorProvider.get(),
        cacheProvider.get());
  }

  public static RemoteModule_ProvideEmburseServiceFactory create(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
      Provider<StagingHostInterceptor> hostSelectionInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new RemoteModule_ProvideEmburseServiceFactory(
        module, contextProvider, roadmapInterceptorProvider, hostSelectionInterceptorProvider, cacheProvider);
  }

  public static EmburseService provideEmburseService(
      RemoteModule instance,
      Context context,
      MerchantHeaderInterceptor roadmapInterceptor,
      StagingHostInterceptor hostSelectionInterceptor,
      Cache cache) {
    // The two interceptors reach the module in this order, and because their types differ,
    // swapping them would not compile.
    EmburseService service = instance.provideEmburseService(
        context,
        roadmapInterceptor,
        hostSelectionInterceptor,
        cache);
    c.c(service);
    return service;
  }
}
