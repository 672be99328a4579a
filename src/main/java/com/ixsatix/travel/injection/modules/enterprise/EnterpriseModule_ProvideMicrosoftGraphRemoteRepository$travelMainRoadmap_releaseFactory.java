/*
 * Produces a MicrosoftGraphAPIRemoteRepository by combining an API service and a
 * CalendarEventMapper, each taken from its own provider, through the held EnterpriseModule. get()
 * resolves both dependencies and delegates to the static provide method, which calls the module
 * and passes the result to requireNonNullProvision before returning it. The module instance is
 * fixed at construction and shared by every get() call, while the two dependencies are fetched
 * again on each call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.microsoft.graph.MicrosoftGraphAPIRemoteRepository;
import com.ixsatix.travel.remote.microsoft.graph.MicrosoftGraphAPIService;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

import calendar2.CalendarEventMapper;

public final class EnterpriseModule_ProvideMicrosoftGraphRemoteRepository$travelMainRoadmap_releaseFactory implements Provider<MicrosoftGraphAPIRemoteRepository> {
  private final EnterpriseModule module;

  private final Provider<MicrosoftGraphAPIService> microsoftGraphAPIServiceProvider;

  /**
   * Typed as the general CalendarEventMapper, so whichever mapper this provider yields is the one
   * the module builds the repository with.
   */
  private final Provider<CalendarEventMapper> microsoftGraphCalendarRemoteMapperProvider;

  public EnterpriseModule_ProvideMicrosoftGraphRemoteRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<MicrosoftGraphAPIService> microsoftGraphAPIServiceProvider,
      Provider<CalendarEventMapper> microsoftGraphCalendarRemoteMapperProvider) {
    this.module = module;
    this.microsoftGraphAPIServiceProvider = microsoftGraphAPIServiceProvider;
    this.microsoftGraphCalendarRemoteMapperProvider = microsoftGraphCalendarRemoteMapperProvider;
  }

  @Override
  public MicrosoftGraphAPIRemoteRepository get() {
    // The service provider is asked first and the mapper provider second, following Java's
    // left-to-right argument order; a failure in the first skips the second.
    return provideMicrosoftGraphRemoteRepository$travelMainRoadmap_release(module, microsoftGraphAPIServiceProvider.get(), microsoftGraphCalendarRemoteMapperProvider.get());
  }

  public static EnterpriseModule_ProvideMicrosoftGraphRemoteRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<MicrosoftGraphAPIService> microsoftGraphAPIServiceProvider,
      Provider<CalendarEventMapper> microsoftGraphCalendarRemoteMapperProvider) {
    return new EnterpriseModule_ProvideMicrosoftGraphRemoteRepository$travelMainRoadmap_releaseFactory(module, microsoftGraphAPIServiceProvider, microsoftGraphCalendarRemoteMapperProvider);
  }

  /**
   * Usable without providers when the caller already holds a service and a mapper; it does the
   * same module call and requireNonNullProvision step as get().
   */
  public static MicrosoftGraphAPIRemoteRepository provideMicrosoftGraphRemoteRepository$travelMainRoadmap_release(
      EnterpriseModule instance, MicrosoftGraphAPIService microsoftGraphAPIService,
      CalendarEventMapper microsoftGraphCalendarRemoteMapper) {
    MicrosoftGraphAPIRemoteRepository repository = instance.provideMicrosoftGraphRemoteRepository$travelMainRoadmap_release(microsoftGraphAPIService, microsoftGraphCalendarRemoteMapper);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
