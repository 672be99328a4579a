/*
 * Wraps RemoteModule.provideRoadmapServiceInterceptor as a Provider of MerchantHeaderInterceptor,
 * built from a Context, an AppSettings and a PreferencesHelper. Its output is what the
 * RoadmapService factory takes as its merchant header interceptor.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;

import app.util.c;

import javax.inject.Provider;

import settings2.AppSettings;

import app.network.MerchantHeaderInterceptor;

public final class RemoteModule_ProvideRoadmapServiceInterceptorFactory implements Provider<MerchantHeaderInterceptor> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  /**
   * The field is named resourcesProvider but holds an AppSettings provider, and that value goes
   * into the module's resources parameter.
   */
  private final Provider<AppSettings> resourcesProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RemoteModule_ProvideRoadmapServiceInterceptorFactory(RemoteModule module,
      Provider<Context> contextProvider, Provider<AppSettings> resourcesProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MerchantHeaderInterceptor get() {
    // Asks the context, settings and preferences providers in that order on every call, with no
    // caching here.
    return provideRoadmapServiceInterceptor(module, contextProvider.get(), resourcesProvider.get(), preferencesHelperProvider.get());
  }

  public static RemoteModule_ProvideRoadmapServiceInterceptorFactory create(RemoteModule module,
      Provider<Context> contextProvider, Provider<AppSettings> resourcesProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RemoteModule_ProvideRoadmapServiceInterceptorFactory(module, contextProvider, resourcesProvider, preferencesHelperProvider);
  }

  public static MerchantHeaderInterceptor provideRoadmapServiceInterceptor(RemoteModule instance, Context context, AppSettings resources, PreferencesHelper preferencesHelper) {
    // The interceptor passes through c.c before it is returned as the same reference.
    MerchantHeaderInterceptor interceptor = instance.provideRoadmapServiceInterceptor(context, resources, preferencesHelper);
    c.c(interceptor);
    return interceptor;
  }
}
