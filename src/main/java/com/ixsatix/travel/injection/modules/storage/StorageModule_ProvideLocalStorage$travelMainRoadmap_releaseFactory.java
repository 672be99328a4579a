/*
 * Builds the app's LocalDataStore by handing one StorageModule a Context, an OkHttp Cache, a
 * WebAuthClient and a set of per-feature database objects. The constructor and create only store
 * the module and one Provider per dependency, so nothing is resolved until get() is called. Each
 * get() then asks every provider for its object, in the fixed parameter order, and passes them all
 * to the static provide method. That method calls the module, runs the result through NullChecks
 * and returns it. The static method can also be called directly with objects the caller already
 * holds.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.LocalDataStore;
import com.ixsatix.travel.storage.db.GenericDatabase;
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase;
import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase;
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase;
import com.ixsatix.travel.storage.db.currency.CurrencyDatabase;
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase;
import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase;
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;
import com.ixsatix.travel.storage.db.place.PlaceDatabase;
import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;
import com.ixsatix.travel.storage.db.profile.ProfileDatabase;
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;
import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;
import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;
import com.ixsatix.travel.storage.db.survey.SurveyDatabase;
import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;
import com.ixsatix.travel.storage.db.trips.TripsDatabase;
import com.ixsatix.travel.storage.db.user.UserDatabase;
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase;
import com.okta.oidc.clients.web.WebAuthClient;

import checks.NullChecks;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the {@link com.ixsatix.travel.enterprise.repository.LocalDataStore LocalDataStore}
 * built by {@link StorageModule}.
 */
public final class StorageModule_ProvideLocalStorage$travelMainRoadmap_releaseFactory implements Provider<LocalDataStore> {
  /**
   * The field is final, so every get() call on this factory goes to this same module instance.
   */
  private final StorageModule module;

  /**
   * Provider fields stay unresolved here; each is asked for its value only inside get(), and again
   * on every call.
   */
  private final Provider<Context> contextProvider;

  /**
   * The OkHttp Cache reaches the module in the second position, right after the context and before
   * any database.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<ActionableDatabase> actionableDatabaseProvider;

  private final Provider<CurrencyDatabase> currencyDatabaseProvider;

  private final Provider<ContextualTipDatabase> contextualTipDatabaseProvider;

  /**
   * The field is named placesDatabaseProvider but is typed PlaceDatabase; its value arrives in the
   * static method as the placeDatabase parameter.
   */
  private final Provider<PlaceDatabase> placesDatabaseProvider;

  private final Provider<PromotionDatabase> promotionDatabaseProvider;

  private final Provider<PublicTransportDatabase> publicTransportDatabaseProvider;

  private final Provider<SuggestionsDatabase> suggestionsDatabaseProvider;

  private final Provider<ZenroVioDatabase> zenroVioDatabaseProvider;

  private final Provider<SurveyDatabase> surveyDatabaseProvider;

  private final Provider<TripsDatabase> tripsDatabaseProvider;

  private final Provider<ProfileDatabase> profileDatabaseProvider;

  private final Provider<HomeLocationSuggestionsDatabase> homeLocationSuggestionsDatabaseProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<UserPreferencesDatabase> userPreferencesDatabaseProvider;

  private final Provider<RecentLocationSearchesDataBase> recentLocationSearchesDataBaseProvider;

  private final Provider<GenericDatabase> genericDatabaseProvider;

  /**
   * Despite the shorter name, this is the AppConfigDatabase provider; get() passes its value in
   * the appConfigDatabase position.
   */
  private final Provider<AppConfigDatabase> configDatabaseProvider;

  private final Provider<SyneTorDatabase> syneTorDatabaseProvider;

  private final Provider<PlaceCategoryFilterDatabase> placeCategoryFilterDatabaseProvider;

  private final Provider<EmburseAnalyticsDatabase> emburseAnalyticsDatabaseProvider;

  /**
   * Unlike the database providers, this one supplies a WebAuthClient; its value is the last
   * argument handed to the module.
   */
  private final Provider<WebAuthClient> webAuthClientProvider;

  /**
   * Each argument is stored as given, with no null checks and no provider calls, so building the
   * factory creates nothing through the providers. A null provider only shows up as a
   * NullPointerException once get() reaches it.
   */
  public StorageModule_ProvideLocalStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<ActionableDatabase> actionableDatabaseProvider,
      Provider<CurrencyDatabase> currencyDatabaseProvider,
      Provider<ContextualTipDatabase> contextualTipDatabaseProvider,
      Provider<PlaceDatabase> placesDatabaseProvider,
      Provider<PromotionDatabase> promotionDatabaseProvider,
      Provider<PublicTransportDatabase> publicTransportDatabaseProvider,
      Provider<SuggestionsDatabase> suggestionsDatabaseProvider,
      Provider<ZenroVioDatabase> zenroVioDatabaseProvider,
      Provider<SurveyDatabase> surveyDatabaseProvider,
      Provider<TripsDatabase> tripsDatabaseProvider,
      Provider<ProfileDatabase> profileDatabaseProvider,
      Provider<HomeLocationSuggestionsDatabase> homeLocationSuggestionsDatabaseProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<UserPreferencesDatabase> userPreferencesDatabaseProvider,
      Provider<RecentLocationSearchesDataBase> recentLocationSearchesDataBaseProvider,
      Provider<GenericDatabase> genericDatabaseProvider,
      Provider<AppConfigDatabase> configDatabaseProvider,
      Provider<SyneTorDatabase> syneTorDatabaseProvider,
      Provider<PlaceCategoryFilterDatabase> placeCategoryFilterDatabaseProvider,
      Provider<EmburseAnalyticsDatabase> emburseAnalyticsDatabaseProvider,
      Provider<WebAuthClient> webAuthClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.actionableDatabaseProvider = actionableDatabaseProvider;
    this.currencyDatabaseProvider = currencyDatabaseProvider;
    this.contextualTipDatabaseProvider = contextualTipDatabaseProvider;
    this.placesDatabaseProvider = placesDatabaseProvider;
    this.promotionDatabaseProvider = promotionDatabaseProvider;
    this.publicTransportDatabaseProvider = publicTransportDatabaseProvider;
    this.suggestionsDatabaseProvider = suggestionsDatabaseProvider;
    this.zenroVioDatabaseProvider = zenroVioDatabaseProvider;
    this.surveyDatabaseProvider = surveyDatabaseProvider;
    this.tripsDatabaseProvider = tripsDatabaseProvider;
    this.profileDatabaseProvider = profileDatabaseProvider;
    this.homeLocationSuggestionsDatabaseProvider = homeLocationSuggestionsDatabaseProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.userPreferencesDatabaseProvider = userPreferencesDatabaseProvider;
    this.recentLocationSearchesDataBaseProvider = recentLocationSearchesDataBaseProvider;
    this.genericDatabaseProvider = genericDatabaseProvider;
    this.configDatabaseProvider = configDatabaseProvider;
    this.syneTorDatabaseProvider = syneTorDatabaseProvider;
    this.placeCategoryFilterDatabaseProvider = placeCategoryFilterDatabaseProvider;
    this.emburseAnalyticsDatabaseProvider = emburseAnalyticsDatabaseProvider;
    this.webAuthClientProvider = webAuthClientProvider;
  }

  /**
   * Implementing javax.inject.Provider lets this factory be passed to anything that takes a
   * Provider<LocalDataStore>.
   */
  @Override
  public LocalDataStore get() {
    // Java evaluates these arguments left to right, so the providers are called in exactly this
    // order, context first and webAuthClient last. If one throws, the later providers are not
    // called and the module method is never reached. This factory caches no result, so each get()
    // repeats every provider call and the module call.
    return provideLocalStorage$travelMainRoadmap_release(module, contextProvider.get(), cacheProvider.get(), actionableDatabaseProvider.get(), currencyDatabaseProvider.get(), contextualTipDatabaseProvider.get(), placesDatabaseProvider.get(), promotionDatabaseProvider.get(), publicTransportDatabaseProvider.get(), suggestionsDatabaseProvider.get(), zenroVioDatabaseProvider.get(), surveyDatabaseProvider.get(), tripsDatabaseProvider.get(), profileDatabaseProvider.get(), homeLocationSuggestionsDatabaseProvider.get(), userDatabaseProvider.get(), userPreferencesDatabaseProvider.get(), recentLocationSearchesDataBaseProvider.get(), genericDatabaseProvider.get(), configDatabaseProvider.get(), syneTorDatabaseProvider.get(), placeCategoryFilterDatabaseProvider.get(), emburseAnalyticsDatabaseProvider.get(), webAuthClientProvider.get());
  }

  /**
   * This static entry point only forwards to the constructor with the arguments in the same order.
   * A new dependency therefore has to be added in the same position here, in the constructor, in
   * get() and in the static provide method.
   */
  public static StorageModule_ProvideLocalStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<ActionableDatabase> actionableDatabaseProvider,
      Provider<CurrencyDatabase> currencyDatabaseProvider,
      Provider<ContextualTipDatabase> contextualTipDatabaseProvider,
      Provider<PlaceDatabase> placesDatabaseProvider,
      Provider<PromotionDatabase> promotionDatabaseProvider,
      Provider<PublicTransportDatabase> publicTransportDatabaseProvider,
      Provider<SuggestionsDatabase> suggestionsDatabaseProvider,
      Provider<ZenroVioDatabase> zenroVioDatabaseProvider,
      Provider<SurveyDatabase> surveyDatabaseProvider, Provider<TripsDatabase> tripsDatabaseProvider,
      Provider<ProfileDatabase> profileDatabaseProvider,
      Provider<HomeLocationSuggestionsDatabase> homeLocationSuggestionsDatabaseProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<UserPreferencesDatabase> userPreferencesDatabaseProvider,
      Provider<RecentLocationSearchesDataBase> recentLocationSearchesDataBaseProvider,
      Provider<GenericDatabase> genericDatabaseProvider,
      Provider<AppConfigDatabase> configDatabaseProvider,
      Provider<SyneTorDatabase> syneTorDatabaseProvider,
      Provider<PlaceCategoryFilterDatabase> placeCategoryFilterDatabaseProvider,
      Provider<EmburseAnalyticsDatabase> emburseAnalyticsDatabaseProvider,
      Provider<WebAuthClient> webAuthClientProvider) {
    return new StorageModule_ProvideLocalStorage$travelMainRoadmap_releaseFactory(module, contextProvider, cacheProvider, actionableDatabaseProvider, currencyDatabaseProvider, contextualTipDatabaseProvider, placesDatabaseProvider, promotionDatabaseProvider, publicTransportDatabaseProvider, suggestionsDatabaseProvider, zenroVioDatabaseProvider, surveyDatabaseProvider, tripsDatabaseProvider, profileDatabaseProvider, homeLocationSuggestionsDatabaseProvider, userDatabaseProvider, userPreferencesDatabaseProvider, recentLocationSearchesDataBaseProvider, genericDatabaseProvider, configDatabaseProvider, syneTorDatabaseProvider, placeCategoryFilterDatabaseProvider, emburseAnalyticsDatabaseProvider, webAuthClientProvider);
  }

  /**
   * It needs no providers: a caller holding already-built objects can call this directly and still
   * gets the same null check on the module's result.
   */
  public static LocalDataStore provideLocalStorage$travelMainRoadmap_release(StorageModule instance,
      Context context, Cache cache, ActionableDatabase actionableDatabase,
      CurrencyDatabase currencyDatabase, ContextualTipDatabase contextualTipDatabase,
      PlaceDatabase placeDatabase, PromotionDatabase promotionDatabase,
      PublicTransportDatabase publicTransportDatabase,
      SuggestionsDatabase suggestionsDatabase,
      ZenroVioDatabase zenroVioDatabase, SurveyDatabase surveyDatabase,
      TripsDatabase tripsDatabase, ProfileDatabase profileDatabase,
      HomeLocationSuggestionsDatabase homeLocationSuggestionsDatabase,
      UserDatabase userDatabase, UserPreferencesDatabase userPreferencesDatabase,
      RecentLocationSearchesDataBase recentLocationSearchesDataBase,
      GenericDatabase genericDatabase, AppConfigDatabase appConfigDatabase,
      SyneTorDatabase syneTorDatabase,
      PlaceCategoryFilterDatabase placeCategoryFilterDatabase,
      EmburseAnalyticsDatabase emburseAnalyticsDatabase, WebAuthClient webAuthClient) {
    // Argument order mirrors the module method's parameter list. Every parameter has a distinct
    // type, so a swapped pair fails to compile rather than passing the wrong database.
    LocalDataStore store = instance.provideLocalStorage$travelMainRoadmap_release(context, cache, actionableDatabase, currencyDatabase, contextualTipDatabase, placeDatabase, promotionDatabase, publicTransportDatabase, suggestionsDatabase, zenroVioDatabase, surveyDatabase, tripsDatabase, profileDatabase, homeLocationSuggestionsDatabase, userDatabase, userPreferencesDatabase, recentLocationSearchesDataBase, genericDatabase, appConfigDatabase, syneTorDatabase, placeCategoryFilterDatabase, emburseAnalyticsDatabase, webAuthClient);
    // The check's return value is ignored; the same reference held in store is what this method
    // returns.
    NullChecks.checkNotNull(store);
    return store;
  }
}
