/*
 * Wraps RemoteModule.provideRoadmapService as a Provider of RoadmapService, the service that most
 * sibling data store factories take. It gathers a Context, a MerchantHeaderInterceptor, a
 * StagingHostInterceptor and an okhttp3 Cache, then hands all four to the module. The merchant
 * interceptor it takes is the type RemoteModule_ProvideRoadmapServiceInterceptorFactory supplies.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import okhttp3.Cache;

import app.network.MerchantHeaderInterceptor;
import app.network.StagingHostInterceptor;

public final class RemoteModule_ProvideRoadmapServiceFactory implements Provider<RoadmapService> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds a MerchantHeaderInterceptor provider under the name roadmapInterceptorProvider, and the
   * next field holds a StagingHostInterceptor provider under hostSelectionInterceptorProvider.
   */
  private final Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider;

  private final Provider<StagingHostInterceptor> hostSelectionInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public RemoteModule_ProvideRoadmapServiceFactory(RemoteModule module,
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
  public RoadmapService get() {
    // Arguments are evaluated left to right, so the context, merchant interceptor, staging host
    // interceptor and cache providers are asked in that order, each once per call.
    return provideRoadmapService(module, contextProvider.get(), roadmapInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), cacheProvider.get());
  }

  public static RemoteModule_ProvideRoadmapServiceFactory create(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
      Provider<StagingHostInterceptor> hostSelectionInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new RemoteModule_ProvideRoadmapServiceFactory(module, contextProvider, roadmapInterceptorProvider, hostSelectionInterceptorProvider, cacheProvider);
  }

  /**
   * The module's result passes through c.c and the same reference is returned.
   */
  public static RoadmapService provideRoadmapService(RemoteModule instance, Context context, MerchantHeaderInterceptor roadmapInterceptor, StagingHostInterceptor hostSelectionInterceptor, Cache cache) {
    RoadmapService service = instance.provideRoadmapService(context, roadmapInterceptor, hostSelectionInterceptor, cache);
    c.c(service);
    return service;
  }
}
