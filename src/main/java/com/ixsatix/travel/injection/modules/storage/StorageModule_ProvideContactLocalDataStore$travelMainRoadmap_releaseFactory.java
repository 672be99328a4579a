/*
 * Supplies a ContactLocalDataStore that the StorageModule builds from a ContactSupplierMapper, a
 * GenericDatabase and a PreferencesHelper, each pulled from its own Provider. get() fetches all
 * three and passes them, with the module, to the static method. That method calls the module's
 * method of the same name and runs the result through c.c before returning it. PreferencesHelper
 * is the same input type the AboutStorage factory in this package takes.
 */
package com.ixsatix.travel.injection.modules.storage;

import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore;
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper;
import com.ixsatix.travel.storage.db.GenericDatabase;
import com.ixsatix.travel.storage.mapper.ContactSupplierMapper;

import app.util.c;

import javax.inject.Provider;

public final class StorageModule_ProvideContactLocalDataStore$travelMainRoadmap_releaseFactory
    implements Provider<ContactLocalDataStore> {
  private final StorageModule module;

  private final Provider<ContactSupplierMapper> mapperProvider;

  private final Provider<GenericDatabase> databaseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public StorageModule_ProvideContactLocalDataStore$travelMainRoadmap_releaseFactory(
      StorageModule module,
      Provider<ContactSupplierMapper> mapperProvider,
      Provider<GenericDatabase> databaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ContactLocalDataStore get() {
    // Arguments are fetched left to right: mapper first, then database, then helper. If one
    // provider throws, the providers after it are not asked.
    return provideContactLocalDataStore$travelMainRoadmap_release(
        module, mapperProvider.get(), databaseProvider.get(), preferencesHelperProvider.get());
  }

  public static StorageModule_ProvideContactLocalDataStore$travelMainRoadmap_releaseFactory create(
      StorageModule module,
      Provider<ContactSupplierMapper> mapperProvider,
      Provider<GenericDatabase> databaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new StorageModule_ProvideContactLocalDataStore$travelMainRoadmap_releaseFactory(
        module, mapperProvider, databaseProvider, preferencesHelperProvider);
  }

  /**
   * Proxies {@link StorageModule#provideContactLocalDataStore$travelMainRoadmap_release(ContactSupplierMapper, GenericDatabase, PreferencesHelper)}.
   */
  public static ContactLocalDataStore provideContactLocalDataStore$travelMainRoadmap_release(
      StorageModule instance,
      ContactSupplierMapper contactSupplierMapper,
      GenericDatabase database,
      PreferencesHelper preferencesHelper) {
    // The three arguments are passed by position in the order the module method declares them;
    // since each has a distinct type, a reordering would not compile.
    ContactLocalDataStore store = instance.provideContactLocalDataStore$travelMainRoadmap_release(
        contactSupplierMapper, database, preferencesHelper);
    c.c(store);
    return store;
  }
}
