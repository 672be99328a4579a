/*
 * Wraps RemoteModule.provideSurveyRemote as a Provider of SurveyRemoteDataStore, combining a
 * RoadmapService with two survey mapping objects. Each get() asks all three providers anew and
 * calls the module once.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.survey.SurveyRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.survey.mapping.SurveyMapperFactory;
import app.survey.mapping.SurveyRemoteMapper;

public final class RemoteModule_ProvideSurveyRemoteFactory implements Provider<SurveyRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  /**
   * Named questionMapperProvider and holds a SurveyRemoteMapper provider, while the next field is
   * named answerMapperProvider and holds a SurveyMapperFactory provider; they reach the module in
   * that order.
   */
  private final Provider<SurveyRemoteMapper> questionMapperProvider;

  private final Provider<SurveyMapperFactory> answerMapperProvider;

  public RemoteModule_ProvideSurveyRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<SurveyRemoteMapper> questionMapperProvider,
      Provider<SurveyMapperFactory> answerMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.questionMapperProvider = questionMapperProvider;
    this.answerMapperProvider = answerMapperProvider;
  }

  @Override
  public SurveyRemoteDataStore get() {
    // The service provider is asked first, then the SurveyRemoteMapper provider, then the
    // SurveyMapperFactory provider.
    return provideSurveyRemote(module, serviceProvider.get(), questionMapperProvider.get(), answerMapperProvider.get());
  }

  public static RemoteModule_ProvideSurveyRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<SurveyRemoteMapper> questionMapperProvider,
      Provider<SurveyMapperFactory> answerMapperProvider) {
    return new RemoteModule_ProvideSurveyRemoteFactory(module, serviceProvider, questionMapperProvider, answerMapperProvider);
  }

  public static SurveyRemoteDataStore provideSurveyRemote(RemoteModule instance,
      RoadmapService service, SurveyRemoteMapper questionMapper, SurveyMapperFactory answerMapper) {
    // The store is handed to c.c and the same reference is returned.
    SurveyRemoteDataStore store = instance.provideSurveyRemote(service, questionMapper, answerMapper);
    c.c(store);
    return store;
  }
}
