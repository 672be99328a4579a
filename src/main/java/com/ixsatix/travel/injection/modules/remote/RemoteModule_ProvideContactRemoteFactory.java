/*
 * Builds a ContactRemoteDataStore through RemoteModule.provideContactRemote from a RoadmapService,
 * a ContactSupplierMapper and a ContactLocalDataStore, so the remote store takes a local contact
 * store as one of its inputs. Each get() resolves the three providers in that order and calls the
 * module. It then passes the result to ProvisionChecks.checkNotNull and returns it, keeping no
 * instance.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.contacts.ContactSupplierMapper;

import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore;
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore;
import com.ixsatix.travel.remote.RoadmapService;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideContactRemoteFactory implements Provider<ContactRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> roadmapServiceProvider;

  private final Provider<ContactSupplierMapper> mapperProvider;

  /**
   * Supplies the ContactLocalDataStore, the module's third argument, which is resolved again on
   * each get() along with the other two.
   */
  private final Provider<ContactLocalDataStore> contactLocalDataStoreProvider;

  public RemoteModule_ProvideContactRemoteFactory(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider, Provider<ContactSupplierMapper> mapperProvider,
      Provider<ContactLocalDataStore> contactLocalDataStoreProvider) {
    this.module = module;
    this.roadmapServiceProvider = roadmapServiceProvider;
    this.mapperProvider = mapperProvider;
    this.contactLocalDataStoreProvider = contactLocalDataStoreProvider;
  }

  public static RemoteModule_ProvideContactRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> roadmapServiceProvider, Provider<ContactSupplierMapper> mapperProvider,
      Provider<ContactLocalDataStore> contactLocalDataStoreProvider) {
    return new RemoteModule_ProvideContactRemoteFactory(module, roadmapServiceProvider, mapperProvider, contactLocalDataStoreProvider);
  }

  /**
   * Static path for already resolved dependencies; get() uses it too, so both routes apply the
   * same check.
   */
  public static ContactRemoteDataStore provideContactRemote(RemoteModule instance,
      RoadmapService roadmapService, ContactSupplierMapper mapper,
      ContactLocalDataStore contactLocalDataStore) {
    ContactRemoteDataStore store = instance.provideContactRemote(roadmapService, mapper, contactLocalDataStore);
    ProvisionChecks.checkNotNull(store);
    return store;
  }

  @Override
  public ContactRemoteDataStore get() {
    // Provider calls happen left to right: service, then mapper, then local store.
    return provideContactRemote(module, roadmapServiceProvider.get(), mapperProvider.get(), contactLocalDataStoreProvider.get());
  }
}
