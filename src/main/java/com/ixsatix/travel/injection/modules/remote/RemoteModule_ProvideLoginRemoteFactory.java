/*
 * Supplies a LoginRemoteDatastore that RemoteModule assembles from seven collaborators: app
 * settings, a merchant header interceptor, a preferences helper, the RoadmapService and three
 * token or authentication mappers. Each is held behind its own Provider. get() reads all seven at
 * call time and forwards them to the static provideLoginRemote, which delegates to the module,
 * passes the result to c.c and returns it. The constructor, create and both methods list the
 * parameters in one order, and all seven types differ, so a mismatched order fails to compile
 * instead of silently swapping values.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.login.LoginRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;
import com.ixsatix.travel.remote.RoadmapService;

import authentication.AuthenticationMapper;
import authentication.TokenWrapperMapper;

import app.util.c;

import javax.inject.Provider;

import settings2.AppSettings;

import app.network.MerchantHeaderInterceptor;

import authentication.TokenMapper;

public final class RemoteModule_ProvideLoginRemoteFactory implements Provider<LoginRemoteDatastore> {
  private final RemoteModule module;

  /**
   * Named resourcesProvider, but the value it supplies is AppSettings.
   */
  private final Provider<AppSettings> resourcesProvider;

  /**
   * The name mentions roadmap, but the value it supplies is a MerchantHeaderInterceptor.
   */
  private final Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<TokenMapper> tokenMapperProvider;

  private final Provider<TokenWrapperMapper> tokenWrapperMapperProvider;

  /**
   * Despite its name, it supplies an AuthenticationMapper, which is passed as the seventh and last
   * argument.
   */
  private final Provider<AuthenticationMapper> tokenResponseMapperProvider;

  public RemoteModule_ProvideLoginRemoteFactory(RemoteModule module,
      Provider<AppSettings> resourcesProvider,
      Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RoadmapService> serviceProvider, Provider<TokenMapper> tokenMapperProvider,
      Provider<TokenWrapperMapper> tokenWrapperMapperProvider,
      Provider<AuthenticationMapper> tokenResponseMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.roadmapInterceptorProvider = roadmapInterceptorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.serviceProvider = serviceProvider;
    this.tokenMapperProvider = tokenMapperProvider;
    this.tokenWrapperMapperProvider = tokenWrapperMapperProvider;
    this.tokenResponseMapperProvider = tokenResponseMapperProvider;
  }

  @Override
  public LoginRemoteDatastore get() {
    // Arguments are evaluated left to right, so the seven provider get() calls run in field order,
    // once each per call. If one provider throws, the providers after it are not asked and no
    // datastore is built.
    return provideLoginRemote(module, resourcesProvider.get(), roadmapInterceptorProvider.get(), preferencesHelperProvider.get(), serviceProvider.get(), tokenMapperProvider.get(), tokenWrapperMapperProvider.get(), tokenResponseMapperProvider.get());
  }

  public static RemoteModule_ProvideLoginRemoteFactory create(RemoteModule module,
      Provider<AppSettings> resourcesProvider,
      Provider<MerchantHeaderInterceptor> roadmapInterceptorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RoadmapService> serviceProvider, Provider<TokenMapper> tokenMapperProvider,
      Provider<TokenWrapperMapper> tokenWrapperMapperProvider,
      Provider<AuthenticationMapper> tokenResponseMapperProvider) {
    return new RemoteModule_ProvideLoginRemoteFactory(module, resourcesProvider, roadmapInterceptorProvider, preferencesHelperProvider, serviceProvider, tokenMapperProvider, tokenWrapperMapperProvider, tokenResponseMapperProvider);
  }

  /**
   * The parameter names mirror the fields, so resources is the AppSettings, roadmapInterceptor is
   * the MerchantHeaderInterceptor and tokenResponseMapper is the AuthenticationMapper.
   */
  public static LoginRemoteDatastore provideLoginRemote(RemoteModule instance,
      AppSettings resources, MerchantHeaderInterceptor roadmapInterceptor,
      PreferencesHelper preferencesHelper, RoadmapService service, TokenMapper tokenMapper,
      TokenWrapperMapper tokenWrapperMapper, AuthenticationMapper tokenResponseMapper) {
    LoginRemoteDatastore datastore = instance.provideLoginRemote(resources, roadmapInterceptor, preferencesHelper, service, tokenMapper, tokenWrapperMapper, tokenResponseMapper);
    c.c(datastore);
    return datastore;
  }
}
