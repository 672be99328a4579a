/*
 * Supplies a NavigationDependencies object built by the module's
 * provideBridgeBusListener$travelMainRoadmap_release from four dependencies: a
 * GetLastKnownPriteTroUseCase, a LoadUserPreferencesUseCase, a UserLocalRepository and an
 * AppStartInitializer. get() resolves the four providers on every call and passes them to the
 * static method. That method calls the module and runs Preconditions.checkNotNullFromProvides on
 * the result. The factory caches nothing, so each get() reaches all four providers and the module
 * again.
 */
package com.ixsatix.travel.injection.modules;

import app.startup.AppStartInitializer;

import app.zenrovio.GetLastKnownPriteTroUseCase;

import app.transport.navigation.NavigationDependencies;

import app.userpreferences.usecases.LoadUserPreferencesUseCase;

import checks.Preconditions;

import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository;

import javax.inject.Provider;

public final class AppModule_ProvideBridgeBusListener$travelMainRoadmap_releaseFactory implements Provider {
  private final AppModule module;

  private final Provider<GetLastKnownPriteTroUseCase> getLastKnownPriteTroUseCaseProvider;

  private final Provider<LoadUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<AppStartInitializer> initProvider;

  public AppModule_ProvideBridgeBusListener$travelMainRoadmap_releaseFactory(AppModule module,
      Provider<GetLastKnownPriteTroUseCase> getLastKnownPriteTroUseCaseProvider,
      Provider<LoadUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AppStartInitializer> initProvider) {
    this.module = module;
    this.getLastKnownPriteTroUseCaseProvider = getLastKnownPriteTroUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.initProvider = initProvider;
  }

  @Override
  public NavigationDependencies get() {
    // Providers are resolved left to right in argument order, which matches the parameter order of
    // the module method.
    return provideBridgeBusListener$travelMainRoadmap_release(module, getLastKnownPriteTroUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), userLocalRepositoryProvider.get(), initProvider.get());
  }

  public static AppModule_ProvideBridgeBusListener$travelMainRoadmap_releaseFactory create(
      AppModule module,
      Provider<GetLastKnownPriteTroUseCase> getLastKnownPriteTroUseCaseProvider,
      Provider<LoadUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AppStartInitializer> initProvider) {
    return new AppModule_ProvideBridgeBusListener$travelMainRoadmap_releaseFactory(module, getLastKnownPriteTroUseCaseProvider, getUserPreferencesUseCaseProvider, userLocalRepositoryProvider, initProvider);
  }

  /**
   * The field getUserPreferencesUseCaseProvider yields a LoadUserPreferencesUseCase, which arrives
   * here as getUserPreferencesUseCase. This static path accepts ready instances and applies the
   * same check as get().
   */
  public static NavigationDependencies provideBridgeBusListener$travelMainRoadmap_release(
      AppModule instance,
      GetLastKnownPriteTroUseCase getLastKnownPriteTroUseCase,
      LoadUserPreferencesUseCase getUserPreferencesUseCase, UserLocalRepository userLocalRepository,
      AppStartInitializer init) {
    NavigationDependencies bridgeBusListener = instance.provideBridgeBusListener$travelMainRoadmap_release(getLastKnownPriteTroUseCase, getUserPreferencesUseCase, userLocalRepository, init);
    Preconditions.checkNotNullFromProvides(bridgeBusListener);
    return bridgeBusListener;
  }
}
