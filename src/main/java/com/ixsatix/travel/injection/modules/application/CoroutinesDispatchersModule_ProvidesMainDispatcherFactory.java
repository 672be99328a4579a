/*
 * Supplies the main CoroutineDispatcher as a javax.inject Provider. get delegates to the static
 * providesMainDispatcher, which takes the dispatcher from CoroutinesDispatchersModule.INSTANCE and
 * passes it to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesMainDispatcherFactory create() {
    // Every call returns the same InstanceHolder singleton, because the factory keeps no state.
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesDispatchersModule.INSTANCE.providesMainDispatcher();
    c.c(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this on the first use of InstanceHolder, so the instance is built lazily and
     * only once.
     */
    private static final CoroutinesDispatchersModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesMainDispatcherFactory();

    public static CoroutinesDispatchersModule_ProvidesMainDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
