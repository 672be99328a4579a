/*
 * Builds a CurrencyService from a Context by calling RemoteModule.provideCurrencyService each time
 * get() runs, and keeps no instance between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.remote.currency.CurrencyService;

import app.util.c;

import javax.inject.Provider;

public final class RemoteModule_ProvideCurrencyServiceFactory implements Provider<CurrencyService> {
  private final RemoteModule module;
  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideCurrencyServiceFactory(
      RemoteModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyService get() {
	// A Context is requested from contextProvider on every call; a null module makes the delegated
	// call throw a NullPointerException.
	return provideCurrencyService(module, contextProvider.get());
  }

  public static RemoteModule_ProvideCurrencyServiceFactory create(
      RemoteModule module, Provider<Context> contextProvider) {
    return new RemoteModule_ProvideCurrencyServiceFactory(module, contextProvider);
  }

  public static CurrencyService provideCurrencyService(RemoteModule instance, Context context) {
    CurrencyService service = instance.provideCurrencyService(context);
    // The result passes through c.c before it is returned.
    c.c(service);
    return service;
  }
}
