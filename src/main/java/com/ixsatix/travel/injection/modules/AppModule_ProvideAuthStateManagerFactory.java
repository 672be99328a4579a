/*
 * Supplies an AuthStateManager, the type the launcher factory consumes, by giving the module's
 * provideAuthStateManager the Context resolved on each get() call. The static method runs
 * Preconditions.checkNotNullFromProvides on the result, and this factory keeps no instance between
 * calls.
 */
package com.ixsatix.travel.injection.modules;

import android.content.Context;

import app.auth3.AuthStateManager;

import checks.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthStateManagerFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthStateManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthStateManager get() {
    return provideAuthStateManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAuthStateManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthStateManagerFactory(module, contextProvider);
  }

  public static AuthStateManager provideAuthStateManager(AppModule instance, Context context) {
    AuthStateManager authStateManager = instance.provideAuthStateManager(context);
    Preconditions.checkNotNullFromProvides(authStateManager);
    return authStateManager;
  }
}
