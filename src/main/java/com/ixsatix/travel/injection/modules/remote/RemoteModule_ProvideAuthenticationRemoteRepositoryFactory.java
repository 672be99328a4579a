/*
 * Produces the AuthenticationRemoteRepository that RemoteModule assembles from a RoadmapService,
 * an AuthenticationEnterpriseMapper, a LoginAcceptedDomainsMapper, a PreferencesHelper and
 * AppSettings. Each of the five is held as a provider and resolved only when get() runs, so the
 * factory can be created before any of them is built. get() forwards them in that order to the
 * module, passes the result to ProvisionChecks.checkNotNull and returns it. Nothing is cached, so
 * repeated get() calls repeat the whole chain.
 */
package com.ixsatix.travel.injection.modules.remote;

import authentication.mapper.AuthenticationEnterpriseMapper;
import authentication.mapper.LoginAcceptedDomainsMapper;

import com.ixsatix.travel.enterprise.repository.authentication.AuthenticationRemoteRepository;
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

import settings2.AppSettings;

public final class RemoteModule_ProvideAuthenticationRemoteRepositoryFactory implements Provider<AuthenticationRemoteRepository> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  /**
   * Supplies the AuthenticationEnterpriseMapper, which the module receives as its second argument,
   * named emailVerificationCodeMapper.
   */
  private final Provider<AuthenticationEnterpriseMapper> emailVerificationCodeMapperProvider;

  private final Provider<LoginAcceptedDomainsMapper> loginAcceptedDomainsMapperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Supplies AppSettings, handed to the module last under the parameter name resources.
   */
  private final Provider<AppSettings> resourcesProvider;

  public RemoteModule_ProvideAuthenticationRemoteRepositoryFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<AuthenticationEnterpriseMapper> emailVerificationCodeMapperProvider,
      Provider<LoginAcceptedDomainsMapper> loginAcceptedDomainsMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<AppSettings> resourcesProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.emailVerificationCodeMapperProvider = emailVerificationCodeMapperProvider;
    this.loginAcceptedDomainsMapperProvider = loginAcceptedDomainsMapperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Forwards to the constructor without checking its arguments, so a null provider only fails on
   * the first get().
   */
  public static RemoteModule_ProvideAuthenticationRemoteRepositoryFactory create(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider,
      Provider<AuthenticationEnterpriseMapper> emailVerificationCodeMapperProvider,
      Provider<LoginAcceptedDomainsMapper> loginAcceptedDomainsMapperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<AppSettings> resourcesProvider) {
    return new RemoteModule_ProvideAuthenticationRemoteRepositoryFactory(module, roadmapServiceProvider, emailVerificationCodeMapperProvider, loginAcceptedDomainsMapperProvider, preferencesHelperProvider, resourcesProvider);
  }

  /**
   * Static variant that takes resolved values, for callers outside the Provider path; a null
   * instance throws NullPointerException before checkNotNull is reached.
   */
  public static AuthenticationRemoteRepository provideAuthenticationRemoteRepository(
      RemoteModule instance, RoadmapService roadmapService,
      AuthenticationEnterpriseMapper emailVerificationCodeMapper,
      LoginAcceptedDomainsMapper loginAcceptedDomainsMapper, PreferencesHelper preferencesHelper,
      AppSettings resources) {
    AuthenticationRemoteRepository repository = instance.provideAuthenticationRemoteRepository(roadmapService, emailVerificationCodeMapper, loginAcceptedDomainsMapper, preferencesHelper, resources);
    ProvisionChecks.checkNotNull(repository);
    return repository;
  }

  @Override
  public AuthenticationRemoteRepository get() {
    // Five provider lookups run left to right, from the RoadmapService to the AppSettings, before
    // the module is called once.
    return provideAuthenticationRemoteRepository(module, roadmapServiceProvider.get(), emailVerificationCodeMapperProvider.get(), loginAcceptedDomainsMapperProvider.get(), preferencesHelperProvider.get(), resourcesProvider.get());
  }
}
