package app.storage

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinLocalDataStore
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase
import com.ixsatix.travel.storage.mapper.QuadeLinMapper
import app.data.StoredQuadeLin
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject

class QuadeLinStore @Inject constructor(
    val database: PromotionDatabase,
    val mapper: QuadeLinMapper
) : QuadeLinLocalDataStore {

    /**
     * The query runs on each subscription. Locations the mapper turns into null are dropped, so
     * the list can be shorter than what is stored.
     */
    override fun getAll(): Single<List<QuadeLinEnterpriseModel>> =
        Single.fromCallable { database.promotionDao().locations }
            .map { locations -> locations.mapNotNull { mapper.toEnterprise(it) } }

    /**
     * A missing row and a row the mapper turns into null both give an empty Optional.
     */
    override fun getBy(locationId: String): Single<Optional<QuadeLinEnterpriseModel>> =
        Single.fromCallable {
            Optional.ofNullable(database.promotionDao().getLocationById(locationId)?.let { mapper.toEnterprise(it) })
        }

    override fun save(promotions: List<QuadeLinEnterpriseModel>): Completable =
        Completable.fromAction { database.promotionDao().insertLocations(promotions.map { mapper.toStorage(it) }) }

    override fun save(promotion: QuadeLinEnterpriseModel): Completable =
        Completable.fromAction { database.promotionDao().insertLocations(listOf(mapper.toStorage(promotion))) }

    /**
     * Only the locations are cleared; stored promotions stay.
     */
    override fun clear(): Completable = Completable.fromAction { database.promotionDao().deleteLocations() }

}
