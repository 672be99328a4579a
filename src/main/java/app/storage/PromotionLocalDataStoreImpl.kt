/*
 * Stores promotions in a local database and reads them back, mapping each one through
 * PromotionMapper. Every DAO call is wrapped in Completable.fromAction or Single.fromCallable, so
 * nothing touches the database until the returned stream is subscribed, and any exception becomes
 * the stream's error.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.PromotionLocalDataStore
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase
import com.ixsatix.travel.storage.mapper.PromotionMapper
import java.util.concurrent.Callable
import javax.inject.Inject

@Suppress("TooManyFunctions")
class PromotionLocalDataStoreImpl @Inject constructor(
    val database: PromotionDatabase,
    val mapper: PromotionMapper
) : PromotionLocalDataStore {

    override fun save(promotions: List<PromotionEnterpriseModel>): Completable = Completable.fromAction {
        database.promotionDao().insertPromotions(promotions.map { mapper.toStorageModel(it) })
    }

    override fun save(promotion: PromotionEnterpriseModel): Completable = Completable.fromAction {
        database.promotionDao().insertPromotions(listOf(mapper.toStorageModel(promotion)))
    }

    override fun getAll(): Single<List<PromotionEnterpriseModel>> {
        // Rows whose mapping yields null are left out instead of failing the whole list.
        return Single.fromCallable { database.promotionDao().promotions }.map { storedPromotions ->
            storedPromotions.fold(mutableListOf<PromotionEnterpriseModel>()) { result, storedPromotion ->
                result.apply { mapper.toEnterpriseModel(storedPromotion)?.let(result::add) }
            }
        }
    }

    override fun get(templateId: String, contentId: String): Single<PromotionEnterpriseModel> {
        // Either !! throws NullPointerException when no row matches both ids or when the row
        // cannot be mapped, so the Single errors instead of emitting.
        return Single.fromCallable { database.promotionDao().getPromotion(templateId, contentId)!! }.map { storedPromotion ->
            mapper.toEnterpriseModel(storedPromotion)!!
        }
    }

    override fun clear(): Completable {
        // Removes both the stored locations and the stored promotions.
        return Completable.fromAction {
            // If deleteLocations throws, deletePromotions is never reached and the Completable
            // errors.
            database.promotionDao().deleteLocations()
            database.promotionDao().deletePromotions()
        }
    }
}
