/*
 * Builds a UserLocalRepository from six dependencies, each taken from its own provider: a Context,
 * a PreferencesHelper, a UserDatabase, a StringCipher, AppSettings and a WebAuthClient. get()
 * resolves all six and forwards them to the static method. That method calls the matching
 * StorageModule method and passes the repository through checkNotNullFromProvides. The repository
 * reaches these objects only through what the providers return; this class holds none of them
 * directly.
 */
package com.ixsatix.travel.injection.modules.storage;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;
import com.ixsatix.travel.storage.db.user.UserDatabase;
import com.okta.oidc.clients.web.WebAuthClient;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

import settings2.AppSettings;

import app.crypto.StringCipher;

public final class StorageModule_ProvideUserLocalRepository$travelMainRoadmap_releaseFactory implements Provider<UserLocalRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  /**
   * Supplies the StringCipher passed to the module as roadmapCrypto.
   */
  private final Provider<StringCipher> roadmapCryptoProvider;

  /**
   * Supplies the AppSettings instance that the module receives in its resources parameter.
   */
  private final Provider<AppSettings> resourcesProvider;

  private final Provider<WebAuthClient> webAuthClientProvider;

  public StorageModule_ProvideUserLocalRepository$travelMainRoadmap_releaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<StringCipher> roadmapCryptoProvider, Provider<AppSettings> resourcesProvider,
      Provider<WebAuthClient> webAuthClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.roadmapCryptoProvider = roadmapCryptoProvider;
    this.resourcesProvider = resourcesProvider;
    this.webAuthClientProvider = webAuthClientProvider;
  }

  @Override
  public UserLocalRepository get() {
    // All six providers are queried on every call, in parameter order from contextProvider to
    // webAuthClientProvider. A provider that builds new objects therefore yields a new set each
    // time.
    return provideUserLocalRepository$travelMainRoadmap_release(module, contextProvider.get(), preferencesHelperProvider.get(), userDatabaseProvider.get(), roadmapCryptoProvider.get(), resourcesProvider.get(), webAuthClientProvider.get());
  }

  public static StorageModule_ProvideUserLocalRepository$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserDatabase> userDatabaseProvider, Provider<StringCipher> roadmapCryptoProvider,
      Provider<AppSettings> resourcesProvider, Provider<WebAuthClient> webAuthClientProvider) {
    // Same as the constructor; providers are stored, not called, so no dependency is built until
    // get().
    return new StorageModule_ProvideUserLocalRepository$travelMainRoadmap_releaseFactory(module, contextProvider, preferencesHelperProvider, userDatabaseProvider, roadmapCryptoProvider, resourcesProvider, webAuthClientProvider);
  }

  public static UserLocalRepository provideUserLocalRepository$travelMainRoadmap_release(
      StorageModule instance, Context context, PreferencesHelper preferencesHelper,
      UserDatabase userDatabase, StringCipher roadmapCrypto, AppSettings resources,
      WebAuthClient webAuthClient) {
    // Arguments reach the module in the same order as this method's parameters.
    UserLocalRepository repository = instance.provideUserLocalRepository$travelMainRoadmap_release(context, preferencesHelper, userDatabase, roadmapCrypto, resources, webAuthClient);
    MiscUtilsKt.checkNotNullFromProvides(repository);
    return repository;
  }
}
