/*
 * Hands the EnterpriseModule an ExternalResultLauncher and returns the GoogleAppAuthRepository it
 * builds from it. get() obtains the launcher from its provider and goes through the static provide
 * method, which passes the module's result to NullChecks.checkNotNull and returns it unchanged.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository;

import launcher.ExternalResultLauncher;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link GoogleAppAuthRepository}.
 */
public final class EnterpriseModule_ProvideGoogleAppAuthRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  /**
   * Supplies the ExternalResultLauncher; a new value is requested on every get() call, so whether
   * the same launcher is reused depends on this provider.
   */
  private final Provider<ExternalResultLauncher> googleAppAuthProvider;

  public EnterpriseModule_ProvideGoogleAppAuthRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<ExternalResultLauncher> googleAppAuthProvider) {
    this.module = module;
    this.googleAppAuthProvider = googleAppAuthProvider;
  }

  @Override
  public GoogleAppAuthRepository get() {
    // The module reference is reused across calls, while the launcher comes from its provider
    // again each time.
    return provideGoogleAppAuthRepository$travelMainRoadmap_release(module, googleAppAuthProvider.get());
  }

  public static EnterpriseModule_ProvideGoogleAppAuthRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<ExternalResultLauncher> googleAppAuthProvider) {
    return new EnterpriseModule_ProvideGoogleAppAuthRepository$travelMainRoadmap_releaseFactory(module, googleAppAuthProvider);
  }

  public static GoogleAppAuthRepository provideGoogleAppAuthRepository$travelMainRoadmap_release(
      EnterpriseModule instance, ExternalResultLauncher googleAppAuth) {
    GoogleAppAuthRepository repository = instance.provideGoogleAppAuthRepository$travelMainRoadmap_release(googleAppAuth);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
