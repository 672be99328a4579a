/*
 * Builds a MessagesLocalDataStore on demand by handing a MessagesDatabase and a MessageMapper,
 * each taken from its own provider, to the StorageModule's provide method. get() gathers the two
 * dependencies and delegates to the static provide method, which calls the module, passes the
 * result to c.c and returns that same reference. No instance is cached here, so each get() call
 * returns whatever the module produces for freshly requested inputs.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.messages.MessagesLocalDataStore;
import com.ixsatix.travel.storage.db.messages.MessagesDatabase;
import com.ixsatix.travel.storage.mapper.MessageMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideMessagesStorage$travelMainRoadmap_releaseFactory implements Provider {
  private final StorageModule module;

  private final Provider<MessagesDatabase> messagesDatabaseProvider;

  private final Provider<MessageMapper> messagesMapperProvider;

  public StorageModule_ProvideMessagesStorage$travelMainRoadmap_releaseFactory(StorageModule module,
      Provider<MessagesDatabase> messagesDatabaseProvider,
      Provider<MessageMapper> messagesMapperProvider) {
    this.module = module;
    this.messagesDatabaseProvider = messagesDatabaseProvider;
    this.messagesMapperProvider = messagesMapperProvider;
  }

  @Override
  public MessagesLocalDataStore get() {
    // Java evaluates arguments left to right, so the database provider is asked before the mapper
    // provider on every call.
    return provideMessagesStorage$travelMainRoadmap_release(module, messagesDatabaseProvider.get(), messagesMapperProvider.get());
  }

  public static StorageModule_ProvideMessagesStorage$travelMainRoadmap_releaseFactory create(
      StorageModule module, Provider<MessagesDatabase> messagesDatabaseProvider,
      Provider<MessageMapper> messagesMapperProvider) {
    return new StorageModule_ProvideMessagesStorage$travelMainRoadmap_releaseFactory(module, messagesDatabaseProvider, messagesMapperProvider);
  }

  public static MessagesLocalDataStore provideMessagesStorage$travelMainRoadmap_release(
      StorageModule instance, MessagesDatabase messagesDatabase, MessageMapper messageMapper) {
    MessagesLocalDataStore store = instance.provideMessagesStorage$travelMainRoadmap_release(messagesDatabase, messageMapper);
    c.c(store);
    return store;
  }
}
