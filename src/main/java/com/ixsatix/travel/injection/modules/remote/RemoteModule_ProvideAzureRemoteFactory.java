/*
 * Yields a CustomPlacesRemoteDatastore by resolving an AzureService, an AzurePlaceMapper, a
 * PlaceCategoryMapper and a UserLocalRepository. It gives them, in that order, to
 * RemoteModule.provideAzureRemote. The returned store is passed to ProvisionChecks.checkNotNull
 * before get() hands it back. Only providers are stored, so each get() resolves all four again and
 * asks the module for a new result.
 */
package com.ixsatix.travel.injection.modules.remote;

import app.mapping.place.AzurePlaceMapper;
import app.mapping.place.PlaceCategoryMapper;

import com.ixsatix.travel.enterprise.repository.place.CustomPlacesRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;
import com.ixsatix.travel.remote.azure.AzureService;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class RemoteModule_ProvideAzureRemoteFactory implements Provider<CustomPlacesRemoteDatastore> {
  private final RemoteModule module;

  /**
   * Supplies the AzureService; RemoteModule_ProvideAzureServiceFactory implements
   * Provider<AzureService> and so matches this field's type.
   */
  private final Provider<AzureService> serviceProvider;

  private final Provider<AzurePlaceMapper> placeMapperProvider;

  /**
   * Supplies a PlaceCategoryMapper, passed to the module as its third argument, filterMapper.
   */
  private final Provider<PlaceCategoryMapper> filterMapperProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public RemoteModule_ProvideAzureRemoteFactory(RemoteModule module,
      Provider<AzureService> serviceProvider, Provider<AzurePlaceMapper> placeMapperProvider,
      Provider<PlaceCategoryMapper> filterMapperProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.placeMapperProvider = placeMapperProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  public static RemoteModule_ProvideAzureRemoteFactory create(RemoteModule module,
      Provider<AzureService> serviceProvider, Provider<AzurePlaceMapper> placeMapperProvider,
      Provider<PlaceCategoryMapper> filterMapperProvider, Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new RemoteModule_ProvideAzureRemoteFactory(module, serviceProvider, placeMapperProvider, filterMapperProvider, userLocalRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the store without wrapping values
   * in providers; get() delegates here as well.
   */
  public static CustomPlacesRemoteDatastore provideAzureRemote(RemoteModule instance,
      AzureService service, AzurePlaceMapper placeMapper, PlaceCategoryMapper filterMapper,
      UserLocalRepository userLocalRepository) {
    CustomPlacesRemoteDatastore datastore = instance.provideAzureRemote(service, placeMapper, filterMapper, userLocalRepository);
    ProvisionChecks.checkNotNull(datastore);
    return datastore;
  }

  @Override
  public CustomPlacesRemoteDatastore get() {
    // The AzureService is fetched first and the UserLocalRepository last, matching Java's
    // left-to-right evaluation.
    return provideAzureRemote(module, serviceProvider.get(), placeMapperProvider.get(), filterMapperProvider.get(), userLocalRepositoryProvider.get());
  }
}
