/*
 * Stores menu links in the menu link database and maps them to and from enterprise models,
 * dropping any that the mapper maps to null in either direction. Each DAO call is deferred until
 * the returned Single or Completable is subscribed.
 */
package app.storage

import app.data.StoredMenuLink
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkLocalDataStore
import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase
import com.ixsatix.travel.storage.mapper.StorageMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class MenuLinkLocalRepository @Inject constructor(
    val database: MenuLinkDatabase,
    val mapper: StorageMapper<StoredMenuLink, MenuLinkEnterpriseModel?>
) : MenuLinkLocalDataStore {

    /**
     * Rows the mapper turns into null are left out, so the result can be shorter than the table.
     */
    override fun get(): Single<List<MenuLinkEnterpriseModel>> = Single.defer { Single.just(database.menuLinkDao().getAll()) }
            .map { storedList -> storedList.mapNotNullTo(mutableListOf()) { mapper.toEnterpriseModel(it) } }

    override fun save(menuLinks: List<MenuLinkEnterpriseModel>): Completable = Completable.defer {
        database.menuLinkDao().insert(menuLinks.mapNotNull { mapper.toStorageModel(it) })
        Completable.complete()
    }

    override fun clear(): Completable {
        return Completable.defer {
            // Removes every stored link, and only once the Completable is subscribed.
            database.menuLinkDao().deleteAll()
            Completable.complete()
        }
    }
}
