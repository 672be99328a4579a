/*
 * Supplies a NotificationRepository by taking one NotificationLocalDatastore from a provider and
 * handing it to EnterpriseModule's provide method. get() and outside callers both reach the static
 * provide method, which passes the module's result to requireNonNullProvision and then returns
 * that same reference.
 */
package com.ixsatix.travel.injection.modules.enterprise;

import com.ixsatix.travel.enterprise.repository.notification.NotificationLocalDatastore;
import com.ixsatix.travel.enterprise.repository.notification.NotificationRepository;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class EnterpriseModule_ProvideNotificationRepository$travelMainRoadmap_releaseFactory implements Provider<NotificationRepository> {
  private final EnterpriseModule module;

  private final Provider<NotificationLocalDatastore> localDatastoreProvider;

  /**
   * Fields are assigned once and never change, so one factory always forwards to the same module
   * and datastore provider.
   */
  public EnterpriseModule_ProvideNotificationRepository$travelMainRoadmap_releaseFactory(
      EnterpriseModule module, Provider<NotificationLocalDatastore> localDatastoreProvider) {
    this.module = module;
    this.localDatastoreProvider = localDatastoreProvider;
  }

  @Override
  public NotificationRepository get() {
    // Nothing is stored between calls; every get() asks the datastore provider and the module
    // afresh.
    return provideNotificationRepository$travelMainRoadmap_release(module, localDatastoreProvider.get());
  }

  public static EnterpriseModule_ProvideNotificationRepository$travelMainRoadmap_releaseFactory create(
      EnterpriseModule module, Provider<NotificationLocalDatastore> localDatastoreProvider) {
    return new EnterpriseModule_ProvideNotificationRepository$travelMainRoadmap_releaseFactory(module, localDatastoreProvider);
  }

  public static NotificationRepository provideNotificationRepository$travelMainRoadmap_release(
      EnterpriseModule instance, NotificationLocalDatastore localDatastore) {
    NotificationRepository repository = instance.provideNotificationRepository$travelMainRoadmap_release(localDatastore);
    MiscUtilsKt.requireNonNullProvision(repository);
    return repository;
  }
}
