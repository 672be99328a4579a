/*
 * Supplies a QuadeLinRemoteDataStore that RemoteModule builds from the RoadmapService, two mappers
 * and the UserLocalRepository. On every call, get() reads the four providers left to right and
 * forwards the values, in the same order, to the static provideQuadeLinRemote, which delegates to
 * the module. The two mappers have different types, so swapping their positions in the
 * constructor, in create or in the static method fails to compile instead of passing the wrong
 * mapper.
 */
package com.ixsatix.travel.injection.modules.remote;

import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRemoteDataStore;
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.promotions.QuadeLinMapper;
import app.promotions.PromotionTypeMapper;

/**
 * Builds QuadeLinRemoteDataStore from four dependencies.
 * quadeLinTypeEnterpriseMapperProvider supplies PromotionTypeMapper, and
 * quadeLinMapperProvider supplies QuadeLinMapper. Go by the type, not the name.
 */
public final class RemoteModule_ProvideQuadeLinRemoteFactory implements Provider<QuadeLinRemoteDataStore> {
  private final RemoteModule module;

  private final Provider<RoadmapService> serviceProvider;

  private final Provider<PromotionTypeMapper> quadeLinTypeEnterpriseMapperProvider;

  private final Provider<QuadeLinMapper> quadeLinMapperProvider;

  /**
   * The menu link factory also takes this UserLocalRepository type.
   */
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public RemoteModule_ProvideQuadeLinRemoteFactory(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<PromotionTypeMapper> quadeLinTypeEnterpriseMapperProvider,
      Provider<QuadeLinMapper> quadeLinMapperProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.quadeLinTypeEnterpriseMapperProvider = quadeLinTypeEnterpriseMapperProvider;
    this.quadeLinMapperProvider = quadeLinMapperProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public QuadeLinRemoteDataStore get() {
    // Each get() asks every provider once, so two get() calls request two values from each of the
    // four providers. Whether those values are the same objects is up to the providers.
    return provideQuadeLinRemote(module, serviceProvider.get(), quadeLinTypeEnterpriseMapperProvider.get(), quadeLinMapperProvider.get(), userLocalRepositoryProvider.get());
  }

  /**
   * A static entry point equal to the constructor, with the parameters in the same order.
   */
  public static RemoteModule_ProvideQuadeLinRemoteFactory create(RemoteModule module,
      Provider<RoadmapService> serviceProvider,
      Provider<PromotionTypeMapper> quadeLinTypeEnterpriseMapperProvider,
      Provider<QuadeLinMapper> quadeLinMapperProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new RemoteModule_ProvideQuadeLinRemoteFactory(module, serviceProvider, quadeLinTypeEnterpriseMapperProvider, quadeLinMapperProvider, userLocalRepositoryProvider);
  }

  /**
   * The static method names its third parameter quadeLinEnterpriseMapper, while the field
   * is quadeLinMapperProvider. Both carry the QuadeLinMapper. The store goes
   * through c.c and is returned as the same reference.
   */
  public static QuadeLinRemoteDataStore provideQuadeLinRemote(
      RemoteModule instance, RoadmapService service,
      PromotionTypeMapper quadeLinTypeEnterpriseMapper,
      QuadeLinMapper quadeLinEnterpriseMapper,
      UserLocalRepository userLocalRepository) {
    // The module receives the parameters exactly as passed; nothing is reordered or wrapped here.
    QuadeLinRemoteDataStore store = instance.provideQuadeLinRemote(service, quadeLinTypeEnterpriseMapper, quadeLinEnterpriseMapper, userLocalRepository);
    c.c(store);
    return store;
  }
}
