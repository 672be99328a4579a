/*
 * Builds a MenuLinkRepository on demand by taking a remote and a local menu-link data store from
 * their providers and passing both to the held EnterpriseModule. Both get() and callers that
 * already hold the stores go through the static provide method, so the module call and the
 * requireNonNullProvision step run the same way on either path. Nothing is cached here: each get()
 * asks both providers and the module again.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkLocalDataStore;
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideMenuLinkRepository$travelMainRoadmap_releaseFactory implements Provider<MenuLinkRepository> {
  private final EnterpriseModule module;

  private final Provider<MenuLinkRemoteDataStore> remoteDataStoreProvider;

  private final Provider<MenuLinkLocalDataStore> localDataStoreProvider;

  public EnterpriseModule_ProvideMenuLinkRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<MenuLinkRemoteDataStore> remoteDataStoreProvider,
      Provider<MenuLinkLocalDataStore> localDataStoreProvider) {
    this.module = module;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public MenuLinkRepository get() {
    // Java evaluates arguments left to right, so the remote store is fetched before the local one;
    // if the remote provider throws, the local provider is never asked.
    return provideMenuLinkRepository$travelMainRoadmap_release(module, remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  public static EnterpriseModule_ProvideMenuLinkRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<MenuLinkRemoteDataStore> remoteDataStoreProvider,
      Provider<MenuLinkLocalDataStore> localDataStoreProvider) {
    return new EnterpriseModule_ProvideMenuLinkRepository$travelMainRoadmap_releaseFactory(module, remoteDataStoreProvider, localDataStoreProvider);
  }

  public static MenuLinkRepository provideMenuLinkRepository$travelMainRoadmap_release(
      EnterpriseModule instance, MenuLinkRemoteDataStore remoteDataStore,
      MenuLinkLocalDataStore localDataStore) {
    MenuLinkRepository repository = instance.provideMenuLinkRepository$travelMainRoadmap_release(remoteDataStore, localDataStore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
