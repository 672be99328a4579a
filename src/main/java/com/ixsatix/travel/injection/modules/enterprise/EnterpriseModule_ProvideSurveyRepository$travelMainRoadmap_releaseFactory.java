/*
 * Builds a SurveyRepository through EnterpriseModule from a SurveyRemoteDataStore and a
 * SurveyLocalDataStore. Each datastore comes from its own injected Provider. get() resolves both
 * Providers and forwards them to the static provide method. That method asks the module for the
 * repository, hands it to c.c and returns it. No instance is kept, so repeated get() calls each go
 * back to the module.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.survey.SurveyLocalDataStore;
import com.ixsatix.travel.enterprise.repository.survey.SurveyRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideSurveyRepository$travelMainRoadmap_releaseFactory implements Provider<SurveyRepository> {
  private final EnterpriseModule module;

  /**
   * Here the remote datastore comes first, the reverse of the suggestions factory; it fills the
   * module method's first argument.
   */
  private final Provider<SurveyRemoteDataStore> surveyRemoteDataStoreProvider;

  private final Provider<SurveyLocalDataStore> surveyLocalDataStoreProvider;

  public EnterpriseModule_ProvideSurveyRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<SurveyRemoteDataStore> surveyRemoteDataStoreProvider,
      Provider<SurveyLocalDataStore> surveyLocalDataStoreProvider) {
    this.module = module;
    this.surveyRemoteDataStoreProvider = surveyRemoteDataStoreProvider;
    this.surveyLocalDataStoreProvider = surveyLocalDataStoreProvider;
  }

  @Override
  public SurveyRepository get() {
    // Arguments are evaluated left to right, so on each call the remote store is resolved before
    // the local one.
    return provideSurveyRepository$travelMainRoadmap_release(module, surveyRemoteDataStoreProvider.get(), surveyLocalDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideSurveyRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<SurveyRemoteDataStore> surveyRemoteDataStoreProvider,
      Provider<SurveyLocalDataStore> surveyLocalDataStoreProvider) {
    return new EnterpriseModule_ProvideSurveyRepository$travelMainRoadmap_releaseFactory(module, surveyRemoteDataStoreProvider, surveyLocalDataStoreProvider);
  }

  /**
   * Public static so a caller holding both datastores can build the repository without
   * constructing this factory.
   */
  public static SurveyRepository provideSurveyRepository$travelMainRoadmap_release(
      EnterpriseModule instance, SurveyRemoteDataStore surveyRemoteDataStore,
      SurveyLocalDataStore surveyLocalDataStore) {
    SurveyRepository repository = instance.provideSurveyRepository$travelMainRoadmap_release(surveyRemoteDataStore, surveyLocalDataStore);
    // The caller receives the same object the module produced, after c.c has been called on it.
    c.c(repository);
    return repository;
  }
}
