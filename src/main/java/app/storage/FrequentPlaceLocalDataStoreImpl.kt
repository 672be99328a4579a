package app.storage

import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceLocalDatastore
import com.ixsatix.travel.storage.db.place.PlaceDatabase
import com.ixsatix.travel.storage.mapper.FrequentPlaceMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FrequentPlaceLocalDataStoreImpl @Inject constructor(
    placesDatabase: PlaceDatabase,
    mapper: FrequentPlaceMapper
) : FrequentPlaceLocalDatastore {
    val database = placesDatabase
    val mapper = mapper

    /**
     * Empties every table of the place database.
     */
    override fun clear(): Completable = Completable.fromAction { database.clearAllTables() }

    /**
     * Fails with NullPointerException when no place has this id.
     */
    override fun getFrequentPlace(placeId: String): Single<FrequentPlaceEnterpriseModel> =
        Single.fromCallable { database.frequentPlaceDao().getPlaceById(placeId)!! }
            .map(mapper::toFrequentPlaceModel)

    /**
     * The query runs on each subscription. Every stored row is mapped, least used first, and an
     * empty table gives an empty list.
     */
    override fun getFrequentPlaces(): Single<List<FrequentPlaceEnterpriseModel>> =
        Single.fromCallable { database.frequentPlaceDao().places }
            .map { frequentPlaces -> frequentPlaces.map(mapper::toFrequentPlaceModel) }

    override fun insert(frequentPlace: FrequentPlaceEnterpriseModel): Completable =
        Completable.fromAction { database.frequentPlaceDao().insertPlace(mapper.toFrequentPlaceStorageModel(frequentPlace)) }

    /**
     * Does nothing when the place is not stored yet.
     */
    override fun incrementPlace(placeId: String): Completable =
        Completable.fromAction { database.frequentPlaceDao().incrementPlaceFrequency(placeId) }
}
