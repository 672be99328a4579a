/*
 * Supplies UiThread objects: get() and newInstance() construct a new UiThread on every call, and
 * create() returns the single shared factory.
 */
package com.ixsatix.travel.injection.modules.ui;

import javax.inject.Provider;

public final class UiThread_Factory implements Provider<UiThread> {
  @Override
  public UiThread get() {
    return newInstance();
  }

  public static UiThread_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UiThread newInstance() {
    return new UiThread();
  }

  public static final class InstanceHolder {
    /**
     * Created by JVM class initialisation of InstanceHolder, which first happens when
     * getInstance() is called.
     */
    private static final UiThread_Factory INSTANCE = new UiThread_Factory();

    public static UiThread_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
