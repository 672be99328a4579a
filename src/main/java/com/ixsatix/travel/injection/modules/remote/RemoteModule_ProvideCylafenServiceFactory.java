/*
 * Wraps RemoteModule.provideCylafenService as a Provider of CylafenService, taking a Context and
 * an okhttp3 Cache from its providers on every get(). Its output is the service that the Cylafen
 * data store factory consumes.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.cylafen.CylafenService;

import app.util.c;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies a CylafenService, the type the Cylafen data store factory takes a provider of, from a
 * Context and an HTTP cache.
 */
public final class RemoteModule_ProvideCylafenServiceFactory implements Provider<CylafenService> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  public RemoteModule_ProvideCylafenServiceFactory(RemoteModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CylafenService get() {
    // The context provider is asked before the cache provider, and both are asked again on each
    // call.
    return provideCylafenService(module, contextProvider.get(), cacheProvider.get());
  }

  public static RemoteModule_ProvideCylafenServiceFactory create(RemoteModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new RemoteModule_ProvideCylafenServiceFactory(module, contextProvider, cacheProvider);
  }

  public static CylafenService provideCylafenService(RemoteModule instance, Context context,
      Cache cache) {
    // The module's result passes through c.c and the same reference is returned.
    CylafenService service = instance.provideCylafenService(context, cache);
    c.c(service);
    return service;
  }
}
