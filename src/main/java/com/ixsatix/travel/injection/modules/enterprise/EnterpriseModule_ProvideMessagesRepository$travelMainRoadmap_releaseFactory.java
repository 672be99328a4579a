/*
 * Supplies a MessagesRepository by fetching a remote and a local messages data store from two
 * providers and handing them to EnterpriseModule's provide method. The factory keeps the module
 * and both providers from construction, and get() forwards to the static provide method, which
 * callers holding ready-made stores can also call directly. Every get() repeats the provider
 * lookups and the module call, so any sharing of instances comes from the providers or the module,
 * not from this class.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.messages.MessagesLocalDataStore;
import com.ixsatix.travel.enterprise.repository.messages.MessagesRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideMessagesRepository$travelMainRoadmap_releaseFactory implements Provider<MessagesRepository> {
  private final EnterpriseModule module;

  private final Provider<MessagesRemoteDataStore> messagesRemoteDataStoreProvider;

  private final Provider<MessagesLocalDataStore> messagesLocalDataStoreProvider;

  /**
   * No argument is checked here; a null module or provider only shows up as a NullPointerException
   * once get() runs.
   */
  public EnterpriseModule_ProvideMessagesRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module,
      Provider<MessagesRemoteDataStore> messagesRemoteDataStoreProvider,
      Provider<MessagesLocalDataStore> messagesLocalDataStoreProvider) {
    this.module = module;
    this.messagesRemoteDataStoreProvider = messagesRemoteDataStoreProvider;
    this.messagesLocalDataStoreProvider = messagesLocalDataStoreProvider;
  }

  @Override
  public MessagesRepository get() {
    return provideMessagesRepository$travelMainRoadmap_release(module, messagesRemoteDataStoreProvider.get(), messagesLocalDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideMessagesRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<MessagesRemoteDataStore> messagesRemoteDataStoreProvider,
      Provider<MessagesLocalDataStore> messagesLocalDataStoreProvider) {
    return new EnterpriseModule_ProvideMessagesRepository$travelMainRoadmap_releaseFactory(module, messagesRemoteDataStoreProvider, messagesLocalDataStoreProvider);
  }

  /**
   * The value handed to requireNonNullProvision is not replaced by its result: the reference
   * returned is the one the module produced.
   */
  public static MessagesRepository provideMessagesRepository$travelMainRoadmap_release(
      EnterpriseModule instance, MessagesRemoteDataStore messagesRemoteDataStore,
      MessagesLocalDataStore messagesLocalDataStore) {
    MessagesRepository repository = instance.provideMessagesRepository$travelMainRoadmap_release(messagesRemoteDataStore, messagesLocalDataStore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
