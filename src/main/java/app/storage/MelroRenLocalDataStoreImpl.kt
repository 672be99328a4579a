/*
 * Persists which feature showcases have been shown. It converts between the enterprise enum and
 * the stored enum by constant name in both directions. Reads and writes run only when the returned
 * Single or Completable is subscribed.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenLocalDataStore
import app.data.StoredMelroRenModel
import com.ixsatix.travel.storage.db.melroRen.MelroRenDatabase
import com.ixsatix.travel.storage.mapper.MelroRenMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class MelroRenLocalDataStoreImpl @Inject constructor(
    val database: MelroRenDatabase, val mapper: MelroRenMapper
) : MelroRenLocalDataStore {

    override fun getShownFeatureShowcases(): Single<List<MelroRenEnterpriseType>> {
        return Single.fromCallable {
            val stored = database.melroRenDao.allShowcases
            // valueOf throws IllegalArgumentException for a name the enterprise enum lacks, and
            // that becomes the Single's error.
            stored.map { type -> MelroRenEnterpriseType.valueOf(type.melroRenType.name) }
        }
    }

    override fun saveShownFeatureShowcases(list: List<MelroRenEnterpriseType>): Completable {
        return Completable.fromCallable {
            // The same by-name rule applies here in reverse, and a failure surfaces as the
            // Completable's error.
            val stored = list.map { type -> StoredMelroRenModel(StoredMelroRenModel.MelroRenType.valueOf(type.name)) }
            database.melroRenDao.insertShowcases(ArrayList(stored))
        }
    }
}
