/*
 * Supplies a MenuLinkRemoteDataStore that RemoteModule builds from the RoadmapService, a
 * MenuLinkMapper and the UserLocalRepository. On every call, get() asks the three providers in
 * that order and forwards the values to the static provideMenuLinkRemote. That method delegates to
 * the module, passes the store to c.c and returns it unchanged. Because a local user repository
 * takes part in building this remote store, the store depends on local storage as well as on the
 * remote service.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import menulink.MenuLinkMapper;

public final class RemoteModule_ProvideMenuLinkRemoteFactory implements Provider<MenuLinkRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<MenuLinkMapper> mapperProvider;

  /**
   * The QuadeLin factory takes the same UserLocalRepository type as its fourth dependency.
   */
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public RemoteModule_ProvideMenuLinkRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<MenuLinkMapper> mapperProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public MenuLinkRemoteDataStore get() {
    return provideMenuLinkRemote(module, serviceProvider.get(), mapperProvider.get(), userLocalRepositoryProvider.get());
  }

  public static RemoteModule_ProvideMenuLinkRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider, Provider<MenuLinkMapper> mapperProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new RemoteModule_ProvideMenuLinkRemoteFactory(module, serviceProvider, mapperProvider, userLocalRepositoryProvider);
  }

  public static MenuLinkRemoteDataStore provideMenuLinkRemote(RemoteModule instance,
      RoadmapService service, MenuLinkMapper mapper, UserLocalRepository userLocalRepository) {
    MenuLinkRemoteDataStore store = instance.provideMenuLinkRemote(service, mapper, userLocalRepository);
    c.c(store);
    return store;
  }
}
