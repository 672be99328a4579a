package app.storage

import app.loyalty.MembershipDeleteCallable
import app.messages.BackgroundTask
import app.notifications.EnterpriseSyncTask
import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceLocalDatastore
import com.ixsatix.travel.storage.db.place.PlaceDatabase
import com.ixsatix.travel.storage.mapper.FrequentPlaceMapper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject

class FrequentPlaceLocalDataStoreImpl @Inject constructor(
    placesDatabase: PlaceDatabase,
    mapper: FrequentPlaceMapper
) : FrequentPlaceLocalDatastore {
    val database = placesDatabase
    val mapper = mapper

    override fun clear(): Completable {
        return Completable.defer(ClearDatabaseCallable(this, 1))
    }

    override fun getFrequentPlace(placeId: String): Single<FrequentPlaceEnterpriseModel> {
        // Code 0 selects the frequent-place lookup in FrequentPlaceCallable. The cast is
        // unchecked, so a row of another type fails only in map.
        return Single.defer(
            FrequentPlaceCallable(0, this, placeId) as Callable<Single<FrequentPlaceStoredModel>>
        ).map(
            mapper::toFrequentPlaceModel
        )
    }

    override fun getFrequentPlaces(): Single<List<FrequentPlaceEnterpriseModel>> {
        // Deferred so the query runs on each subscription. Every stored row is mapped, and an
        // empty table gives an empty list.
        return Single.defer(BackgroundTask(this, 2)).map { frequentPlaces: Iterable<FrequentPlaceStoredModel> ->
            frequentPlaces.map(
                mapper::toFrequentPlaceModel
            )
        }
    }

    override fun insert(frequentPlace: FrequentPlaceEnterpriseModel): Completable {
        return Completable.defer(EnterpriseSyncTask(2, this, frequentPlace))
    }

    override fun incrementPlace(placeId: String): Completable {
        return Completable.defer(MembershipDeleteCallable(this, placeId, 1))
    }
}
