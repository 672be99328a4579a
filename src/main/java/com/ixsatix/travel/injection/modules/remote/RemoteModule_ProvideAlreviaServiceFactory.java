/*
 * Produces an AlreviaService by taking a Context and an okhttp3 Cache from their providers and
 * passing them to RemoteModule.provideAlreviaService. get() fetches both values anew on every call
 * and delegates to the static method, which holds the only module call. No instance is kept, so
 * whether the service is shared depends on how the providers and the module are scoped.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.alrevia.AlreviaService;

import app.util.c;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies AlreviaService built from the Context and the okhttp3 Cache that the graph provides.
 */
public final class RemoteModule_ProvideAlreviaServiceFactory implements Provider<AlreviaService> {
  private final RemoteModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Cache> cacheProvider;

  public RemoteModule_ProvideAlreviaServiceFactory(
      RemoteModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AlreviaService get() {
    // The Context is fetched before the Cache because Java evaluates arguments left to right.
    return provideAlreviaService(module, contextProvider.get(), cacheProvider.get());
  }

  public static RemoteModule_ProvideAlreviaServiceFactory create(
      RemoteModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new RemoteModule_ProvideAlreviaServiceFactory(module, contextProvider, cacheProvider);
  }

  public static AlreviaService provideAlreviaService(
      RemoteModule instance, Context context, Cache cache) {
    AlreviaService service = instance.provideAlreviaService(context, cache);
    // The built service goes through c.c before it is returned.
    c.c(service);
    return service;
  }
}
