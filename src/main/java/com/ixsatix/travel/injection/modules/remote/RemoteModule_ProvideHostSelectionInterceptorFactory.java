/*
 * Supplies a StagingHostInterceptor that RemoteModule builds from AppSettings. The field and
 * method names speak of host selection, but the type returned is StagingHostInterceptor. get()
 * fetches AppSettings from its provider at call time and goes through the static method, which
 * delegates to the module, passes the result to c.c and returns it.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.util.c;

import javax.inject.Provider;

import settings2.AppSettings;

import app.network.StagingHostInterceptor;

public final class RemoteModule_ProvideHostSelectionInterceptorFactory implements Provider<StagingHostInterceptor> {
  private final RemoteModule module;

  private final Provider<AppSettings> settingsProvider;

  public RemoteModule_ProvideHostSelectionInterceptorFactory(RemoteModule module,
      Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StagingHostInterceptor get() {
    return provideHostSelectionInterceptor(module, settingsProvider.get());
  }

  public static RemoteModule_ProvideHostSelectionInterceptorFactory create(RemoteModule module,
      Provider<AppSettings> settingsProvider) {
    return new RemoteModule_ProvideHostSelectionInterceptorFactory(module, settingsProvider);
  }

  /**
   * Static, so a caller that already holds the settings can build the interceptor without a
   * factory instance.
   */
  public static StagingHostInterceptor provideHostSelectionInterceptor(RemoteModule instance,
      AppSettings settings) {
    StagingHostInterceptor interceptor = instance.provideHostSelectionInterceptor(settings);
    c.c(interceptor);
    return interceptor;
  }
}
