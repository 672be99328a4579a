/*
 * Builds a LoginRepository from a LoginRemoteDatastore and a UserLocalRepository by delegating to
 * the EnterpriseModule. get() reads one value from each of the two providers and hands them, with
 * the module, to the static provide method. That method calls the module, passes the result to
 * NullChecks.checkNotNull and returns it.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.login.LoginRemoteDatastore;
import com.ixsatix.travel.enterprise.repository.login.LoginRepository;
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * A {@link Provider} for creating instances of {@link LoginRepository}.
 */
public final class EnterpriseModule_ProvideLoginRepository$travelMainRoadmap_releaseFactory implements Provider {
  private final EnterpriseModule module;

  private final Provider<LoginRemoteDatastore> loginRemoteDatastoreProvider;

  /**
   * The login repository depends on another repository here, not only on a datastore; this
   * provider supplies that UserLocalRepository on each get() call.
   */
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public EnterpriseModule_ProvideLoginRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<LoginRemoteDatastore> loginRemoteDatastoreProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.module = module;
    this.loginRemoteDatastoreProvider = loginRemoteDatastoreProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // The remote datastore provider is asked first and the user local repository provider second,
    // following Java's left-to-right argument evaluation.
    return provideLoginRepository$travelMainRoadmap_release(module, loginRemoteDatastoreProvider.get(), userLocalRepositoryProvider.get());
  }

  public static EnterpriseModule_ProvideLoginRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<LoginRemoteDatastore> loginRemoteDatastoreProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    // Builds the same factory the constructor would, with the arguments in the same order.
    return new EnterpriseModule_ProvideLoginRepository$travelMainRoadmap_releaseFactory(module, loginRemoteDatastoreProvider, userLocalRepositoryProvider);
  }

  public static LoginRepository provideLoginRepository$travelMainRoadmap_release(
      EnterpriseModule instance, LoginRemoteDatastore loginRemoteDatastore,
      UserLocalRepository userLocalRepository) {
    LoginRepository repository = instance.provideLoginRepository$travelMainRoadmap_release(loginRemoteDatastore, userLocalRepository);
    NullChecks.checkNotNull(repository);
    return repository;
  }
}
