package app.storage

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinLocalDataStore
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase
import com.ixsatix.travel.storage.mapper.QuadeLinMapper
import app.introduction2.ActionCallable
import app.data.StoredQuadeLin
import app.notifications.NotificationTask
import app.timeline.TimelineTaskCallable
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import java.util.concurrent.Callable
import javax.inject.Inject

class QuadeLinStore @Inject constructor(
    val database: PromotionDatabase,
    val mapper: QuadeLinMapper
) : QuadeLinLocalDataStore {

    override fun getAll(): Single<List<QuadeLinEnterpriseModel>> {
        // defer delays the DAO query until subscription, and each subscription queries again.
        // Locations the mapper turns into null are dropped, so the list can be shorter than what
        // is stored.
        return Single.defer(
            StorageCallable(this, 0) as Callable<Single<List<StoredQuadeLin>>>
        )
                .map { locations -> locations.mapNotNull { mapper.toEnterprise(it) } }
    }

    override fun getBy(locationId: String): Single<Optional<QuadeLinEnterpriseModel>> {
        return Single.defer(
            FrequentPlaceCallable(1, this, locationId) as Callable<Single<Optional<StoredQuadeLin>>>
        )
                .map { location ->
                    if (location.isPresent)
                        // ofNullable turns a null mapping into empty, the same result as a missing
                        // row.
                        Optional.ofNullable(
                            mapper.toEnterprise(location.get())
                        )
                    else Optional.empty()
                }
    }

    override fun save(promotions: List<QuadeLinEnterpriseModel>): Completable {
        // fromCallable runs the save only on subscribe. The callable's return value is ignored and
        // thrown exceptions become onError.
        return Completable.fromCallable(NotificationTask(3, promotions, this))
    }

    override fun save(promotion: QuadeLinEnterpriseModel): Completable {
        return Completable.fromCallable(TimelineTaskCallable(2, this, promotion))
    }

    override fun clear(): Completable {
        return Completable.fromCallable(ActionCallable(this, 2))
    }

}
