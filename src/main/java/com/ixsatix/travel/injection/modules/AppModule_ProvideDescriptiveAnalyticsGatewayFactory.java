/*
 * Supplies a TripNavigationListener built by the module's provideDescriptiveAnalyticsGateway from
 * an AnalyticsConfig, an AnalyticsHolder and a ScreenModel. get() resolves the three providers on
 * every call, in that order, and hands them to the static method. That method runs
 * Preconditions.checkNotNullFromProvides on the module's result before returning it, and nothing
 * is cached here.
 */
package com.ixsatix.travel.injection.modules;

import app.analytics2.AnalyticsHolder;

import app.analytics3.TripNavigationListener;

import app.analytics5.AnalyticsConfig;

import app.mapper4.ScreenModel;

import checks.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDescriptiveAnalyticsGatewayFactory implements Provider {
  private final AppModule module;

  private final Provider<AnalyticsConfig> descriptiveProvider;

  private final Provider<AnalyticsHolder> diagnosticFactoryProvider;

  private final Provider<ScreenModel> mapperProvider;

  public AppModule_ProvideDescriptiveAnalyticsGatewayFactory(AppModule module,
      Provider<AnalyticsConfig> descriptiveProvider,
      Provider<AnalyticsHolder> diagnosticFactoryProvider, Provider<ScreenModel> mapperProvider) {
    this.module = module;
    this.descriptiveProvider = descriptiveProvider;
    this.diagnosticFactoryProvider = diagnosticFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TripNavigationListener get() {
    return provideDescriptiveAnalyticsGateway(module, descriptiveProvider.get(), diagnosticFactoryProvider.get(), mapperProvider.get());
  }

  public static AppModule_ProvideDescriptiveAnalyticsGatewayFactory create(AppModule module,
      Provider<AnalyticsConfig> descriptiveProvider,
      Provider<AnalyticsHolder> diagnosticFactoryProvider, Provider<ScreenModel> mapperProvider) {
    return new AppModule_ProvideDescriptiveAnalyticsGatewayFactory(module, descriptiveProvider, diagnosticFactoryProvider, mapperProvider);
  }

  /**
   * The field names do not match the types they supply: descriptiveProvider yields the
   * AnalyticsConfig, diagnosticFactoryProvider the AnalyticsHolder and mapperProvider the
   * ScreenModel.
   */
  public static TripNavigationListener provideDescriptiveAnalyticsGateway(AppModule instance,
      AnalyticsConfig descriptive, AnalyticsHolder diagnosticFactory, ScreenModel mapper) {
    TripNavigationListener gateway = instance.provideDescriptiveAnalyticsGateway(descriptive, diagnosticFactory, mapper);
    Preconditions.checkNotNullFromProvides(gateway);
    return gateway;
  }
}
