package app.storage

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.PromotionLocalDataStore
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase
import com.ixsatix.travel.storage.mapper.PromotionMapper
import java.util.concurrent.Callable
import javax.inject.Inject

@Suppress("TooManyFunctions")
class PromotionLocalDataStoreImpl @Inject constructor(
    private val database: PromotionDatabase,
    private val mapper: PromotionMapper
) : PromotionLocalDataStore {

    /**
     * The Callable defers the insert until subscription; calling save alone writes nothing.
     */
    override fun save(promotions: List<PromotionEnterpriseModel>): ws.b = ft.c(Callable {
        database.promotionDao().insertAll(promotions.map { mapper.toStorageModel(it) })
    })

    override fun save(promotion: PromotionEnterpriseModel): ws.b = ft.c(Callable {
        database.promotionDao().insertAll(listOf(mapper.toStorageModel(promotion)))
    })

    override fun getAll(): ws.y_2<List<PromotionEnterpriseModel>> {
        // The DAO read is deferred until subscription, and promotions that map to null are left
        // out of the list.
        return lt.k_2(lt.b(Callable { database.promotionDao().getAll() })) { storedPromotions ->
            storedPromotions.fold(mutableListOf<PromotionEnterpriseModel>()) { result, storedPromotion ->
                result.apply { mapper.toEnterpriseModel(storedPromotion)?.let(result::add) }
            }
        }
    }

    /**
     * Looked up by both templateId and contentId; the read only happens once subscribed.
     */
    override fun get(templateId: String, contentId: String): ws.y_2<PromotionEnterpriseModel> {
        return lt.k_2(lt.b(Callable { database.promotionDao().get(templateId, contentId) })) { storedPromotion ->
            mapper.toEnterpriseModel(storedPromotion)
        }
    }

    override fun clear(): ws.b {
        return ft.c(Callable { database.promotionDao().deleteAll() })
    }
}
