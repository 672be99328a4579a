package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import uu.c0_2;
import uu.g0_2;

/**
 * Holds a provider, so create() allocates a new factory on each call rather than sharing one.
 */
public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Provider {
  private final Provider<c0_2> defaultDispatcherProvider;

  public CoroutinesScopesModule_ProvidesCoroutineScopeFactory(
      Provider<c0_2> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public g0_2 get() {
    // Each get() pulls the dispatcher anew, then asks the module for a scope built from it.
    return providesCoroutineScope(defaultDispatcherProvider.get());
  }

  public static CoroutinesScopesModule_ProvidesCoroutineScopeFactory create(
      Provider<c0_2> defaultDispatcherProvider) {
    return new CoroutinesScopesModule_ProvidesCoroutineScopeFactory(defaultDispatcherProvider);
  }

  public static g0_2 providesCoroutineScope(c0_2 defaultDispatcher) {
    g0_2 scope = CoroutinesScopesModule.INSTANCE.providesCoroutineScope(defaultDispatcher);
    c.c(scope);
    return scope;
  }
}
