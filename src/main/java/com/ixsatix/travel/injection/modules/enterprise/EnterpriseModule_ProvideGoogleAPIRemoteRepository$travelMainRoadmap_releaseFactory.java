/*
 * Produces a GoogleAPIRemoteRepository by combining a GoogleAPIService and a CalendarEventMapper
 * through the EnterpriseModule. get() draws one value from each of its two providers and forwards
 * them to the static provide method. That static method can also be called directly with a module
 * and ready-made dependencies, and then no provider is involved.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.google.calendar.GoogleAPIRemoteRepository;
import com.ixsatix.travel.remote.google.apis.GoogleAPIService;

import checks.NullChecks;

import javax.inject.Provider;

import app.calendar2.CalendarEventMapper;

/**
 * A {@link Provider} for creating instances of {@link GoogleAPIRemoteRepository}.
 */
public final class EnterpriseModule_ProvideGoogleAPIRemoteRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<GoogleAPIService> googleAPIServiceProvider;

  private final Provider<CalendarEventMapper> googleCalendarRemoteMapperProvider;

  public EnterpriseModule_ProvideGoogleAPIRemoteRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<GoogleAPIService> googleAPIServiceProvider,
      Provider<CalendarEventMapper> googleCalendarRemoteMapperProvider) {
    this.module = module;
    this.googleAPIServiceProvider = googleAPIServiceProvider;
    this.googleCalendarRemoteMapperProvider = googleCalendarRemoteMapperProvider;
  }

  @Override
  public GoogleAPIRemoteRepository get() {
    // Java evaluates arguments left to right, so the service provider is asked before the mapper
    // provider; if the service provider throws, the mapper provider is never called and no
    // repository is built.
    return provideGoogleAPIRemoteRepository$travelMainRoadmap_release(module, googleAPIServiceProvider.get(), googleCalendarRemoteMapperProvider.get());
  }

  public static EnterpriseModule_ProvideGoogleAPIRemoteRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<GoogleAPIService> googleAPIServiceProvider,
      Provider<CalendarEventMapper> googleCalendarRemoteMapperProvider) {
    return new EnterpriseModule_ProvideGoogleAPIRemoteRepository$travelMainRoadmap_releaseFactory(module, googleAPIServiceProvider, googleCalendarRemoteMapperProvider);
  }

  public static GoogleAPIRemoteRepository provideGoogleAPIRemoteRepository$travelMainRoadmap_release(
      EnterpriseModule instance, GoogleAPIService googleAPIService,
      CalendarEventMapper googleCalendarRemoteMapper) {
    // The mapper is passed second, matching the module method's parameter order; because the two
    // types differ, swapping them would not compile.
    GoogleAPIRemoteRepository repository = instance.provideGoogleAPIRemoteRepository$travelMainRoadmap_release(googleAPIService, googleCalendarRemoteMapper);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
