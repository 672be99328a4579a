/*
 * Converts promotions to stored rows and inserts them in one DAO call when invoked, using the
 * mapper and database of the given PromotionLocalDataStoreImpl.
 */
package app.storage

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import app.data.StoredPromotion
import java.util.concurrent.Callable

class PromotionSaveCallable(
    val promotions: List<PromotionEnterpriseModel>,
    val promotionLocalDataStoreImpl: PromotionLocalDataStoreImpl
) : Callable<Any> {

    override fun call(): Any {
        val storedPromotions: MutableList<StoredPromotion> = ArrayList()
        for (promotion in promotions) {
            storedPromotions.add(promotionLocalDataStoreImpl.mapper.toStorageModel(promotion))
        }
        promotionLocalDataStoreImpl.database
            .promotionDao()
            .insertPromotions(storedPromotions)

        // The insert has already finished by this point; this Completable is only a return value.
        return Completable.complete()
    }
}
