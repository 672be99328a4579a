/*
 * Builds a SuggestionsRepository through EnterpriseModule from a SuggestionLocalDatastore and a
 * SuggestionRemoteDatastore. Both datastores come from injected Providers held in final fields
 * that the constructor sets. get() resolves the two Providers and delegates to the static provide
 * method. That method calls the module, passes the repository to c.c and returns it. Nothing is
 * cached, so every get() call triggers a new module call.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionLocalDatastore;
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository;

import app.util.c;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideSuggestionsRepository$travelMainRoadmap_releaseFactory implements Provider<SuggestionsRepository> {
  private final EnterpriseModule module;

  /**
   * Despite the zenroVio name, this supplies the suggestion local datastore, which fills the
   * module method's first argument.
   */
  private final Provider<SuggestionLocalDatastore> zenroVioLocalDatastoreProvider;

  private final Provider<SuggestionRemoteDatastore> zenroVioRemoteDatastoreProvider;

  public EnterpriseModule_ProvideSuggestionsRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<SuggestionLocalDatastore> zenroVioLocalDatastoreProvider,
      Provider<SuggestionRemoteDatastore> zenroVioRemoteDatastoreProvider) {
    this.module = module;
    this.zenroVioLocalDatastoreProvider = zenroVioLocalDatastoreProvider;
    this.zenroVioRemoteDatastoreProvider = zenroVioRemoteDatastoreProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // Java evaluates arguments left to right, so on each call the local datastore is resolved
    // before the remote one, matching the module method's parameter order.
    return provideSuggestionsRepository$travelMainRoadmap_release(module, zenroVioLocalDatastoreProvider.get(), zenroVioRemoteDatastoreProvider.get());
  }

  /**
   * Equivalent to the constructor; it lets wiring code build this factory without writing new.
   */
  public static EnterpriseModule_ProvideSuggestionsRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module,
      Provider<SuggestionLocalDatastore> zenroVioLocalDatastoreProvider,
      Provider<SuggestionRemoteDatastore> zenroVioRemoteDatastoreProvider) {
    return new EnterpriseModule_ProvideSuggestionsRepository$travelMainRoadmap_releaseFactory(module, zenroVioLocalDatastoreProvider, zenroVioRemoteDatastoreProvider);
  }

  public static SuggestionsRepository provideSuggestionsRepository$travelMainRoadmap_release(
      EnterpriseModule instance, SuggestionLocalDatastore zenroVioLocalDatastore,
      SuggestionRemoteDatastore zenroVioRemoteDatastore) {
    // The local datastore goes first and the remote one second, the same order that get() resolves
    // them in.
    SuggestionsRepository repository = instance.provideSuggestionsRepository$travelMainRoadmap_release(zenroVioLocalDatastore, zenroVioRemoteDatastore);
    c.c(repository);
    return repository;
  }
}
