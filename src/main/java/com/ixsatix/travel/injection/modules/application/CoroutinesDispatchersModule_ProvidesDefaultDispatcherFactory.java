/*
 * Supplies the default CoroutineDispatcher through the javax.inject Provider interface. Both get
 * and the static providesDefaultDispatcher fetch it from CoroutinesDispatchersModule.INSTANCE and
 * pass it to c.c before returning it.
 */
package com.ixsatix.travel.injection.modules.application;

import app.util.c;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory create() {
    // Every call returns the one instance held by InstanceHolder, which works because the factory
    // has no fields.
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesDispatchersModule.INSTANCE.providesDefaultDispatcher();
    c.c(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first getInstance call.
     */
    private static final CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory();

    public static CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
