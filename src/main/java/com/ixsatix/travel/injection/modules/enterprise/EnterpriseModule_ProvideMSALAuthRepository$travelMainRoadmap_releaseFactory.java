/*
 * Creates an MSALAuthRepository by giving the EnterpriseModule an Android Context. get() obtains
 * the Context from its provider and calls the static provide method. That method has the module
 * build the repository, passes it to NullChecks.checkNotNull and returns it.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link MSALAuthRepository}.
 */
public final class EnterpriseModule_ProvideMSALAuthRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * Supplies the Android Context; the factory does not keep it, so each get() call asks for it
   * again and passes it to the module.
   */
  private final Provider<Context> contextProvider;

  public EnterpriseModule_ProvideMSALAuthRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MSALAuthRepository get() {
    return provideMSALAuthRepository$travelMainRoadmap_release(module, contextProvider.get());
  }

  public static EnterpriseModule_ProvideMSALAuthRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<Context> contextProvider) {
    return new EnterpriseModule_ProvideMSALAuthRepository$travelMainRoadmap_releaseFactory(module, contextProvider);
  }

  public static MSALAuthRepository provideMSALAuthRepository$travelMainRoadmap_release(
      EnterpriseModule instance, Context context) {
    MSALAuthRepository repository = instance.provideMSALAuthRepository$travelMainRoadmap_release(context);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
