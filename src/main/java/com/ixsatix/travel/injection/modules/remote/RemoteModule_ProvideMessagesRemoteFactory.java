/*
 * Supplies a MessagesRemoteDataStore that RemoteModule builds from four inputs: an Android
 * Context, the RoadmapService, a MessageEnterpriseMapper and a RemoteDateParser. get() pulls each
 * input from its Provider at call time, in that order, and forwards them to the static
 * provideMessagesRemote. That method asks the module for the store, passes it to c.c and returns
 * the same reference. The factory keeps only the module and the four providers, so it holds no
 * built store between calls.
 */
package com.ixsatix.travel.injection.modules.remote;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.messages.MessagesRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.message.mapper.MessageEnterpriseMapper;

import com.ixsatix.travel.remote.utils.RemoteDateParser;

public final class RemoteModule_ProvideMessagesRemoteFactory implements Provider<MessagesRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RoadmapService> roadmapServiceProvider;

  private final Provider<MessageEnterpriseMapper> messageMapperProvider;

  /**
   * The field is named dateMapperProvider but is typed RemoteDateParser, and the static method
   * keeps the name dateMapper for the same value.
   */
  private final Provider<RemoteDateParser> dateMapperProvider;

  public RemoteModule_ProvideMessagesRemoteFactory(RemoteModule module,
      Provider<Context> contextProvider, Provider<RoadmapService> roadmapServiceProvider,
      Provider<MessageEnterpriseMapper> messageMapperProvider,
      Provider<RemoteDateParser> dateMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public MessagesRemoteDataStore get() {
    // If a provider throws, the providers to its right are not asked and no store is built.
    return provideMessagesRemote(module, contextProvider.get(), roadmapServiceProvider.get(), messageMapperProvider.get(), dateMapperProvider.get());
  }

  public static RemoteModule_ProvideMessagesRemoteFactory create(RemoteModule module,
      Provider<Context> contextProvider, Provider<RoadmapService> roadmapServiceProvider,
      Provider<MessageEnterpriseMapper> messageMapperProvider,
      Provider<RemoteDateParser> dateMapperProvider) {
    return new RemoteModule_ProvideMessagesRemoteFactory(module, contextProvider, roadmapServiceProvider, messageMapperProvider, dateMapperProvider);
  }

  public static MessagesRemoteDataStore provideMessagesRemote(RemoteModule instance,
      Context context, RoadmapService roadmapService, MessageEnterpriseMapper messageMapper,
      RemoteDateParser dateMapper) {
    MessagesRemoteDataStore store = instance.provideMessagesRemote(context, roadmapService, messageMapper, dateMapper);
    c.c(store);
    return store;
  }
}
