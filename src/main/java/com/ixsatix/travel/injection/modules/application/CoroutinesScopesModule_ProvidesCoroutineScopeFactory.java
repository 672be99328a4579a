/*
 * Builds a CoroutineScope for injection from a dispatcher that it gets from a supplied Provider.
 * Each get call takes a dispatcher from that provider and passes it to the static
 * providesCoroutineScope, which asks CoroutinesScopesModule.INSTANCE for the scope and passes it
 * to c.c.
 */
package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Provider {
  /**
   * Read on every get, not once when the factory is built.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CoroutinesScopesModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(defaultDispatcherProvider.get());
  }

  public static CoroutinesScopesModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // Unlike the dispatcher factories, each call builds a new factory, because each one holds its
    // own provider.
    return new CoroutinesScopesModule_ProvidesCoroutineScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher defaultDispatcher) {
    CoroutineScope scope = CoroutinesScopesModule.INSTANCE.providesCoroutineScope(defaultDispatcher);
    c.c(scope);
    return scope;
  }
}
