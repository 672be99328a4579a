package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import app.data.StoredTrip
import app.data.TripItemEntity
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.repository.trips.TripsLocalDatastore
import com.ixsatix.travel.storage.db.trips.TripsDatabase
import com.ixsatix.travel.storage.mapper.TripItemMapper
import com.ixsatix.travel.storage.mapper.TripMapper
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

// Date ranges are passed to the storage layer as UTC epoch millis of the start of each day.
class TripsLocalDatastoreImpl @Inject constructor(
    val tripsDatabase: TripsDatabase,
    val tripItemMapper: TripItemMapper,
    val tripMapper: TripMapper
) : TripsLocalDatastore {

    private val dao get() = tripsDatabase.tripsDao()

    /**
     * toDateTimeAtStartOfDay uses the JVM default zone, and withZone(UTC) keeps the same instant.
     * So the millis are those of local midnight: in a zone two hours ahead of UTC, that is 22:00
     * UTC on the previous day. The upper bound is the start of the `to` day, not its end.
     */
    private fun LocalDate.startMillis() = toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis

    private fun List<TripItemEntity>.toModels() = mapNotNull { tripItemMapper.toEnterpriseModel(it) }

    private fun List<StoredTrip>.toTripModels() = mapNotNull { tripMapper.toEnterpriseModel(it) }

    /**
     * Replaces the stored trips that start in [from, to] with these.
     */
    override fun saveTrips(trips: List<TripEnterpriseModel>, from: LocalDate, to: LocalDate): Completable {
        val fromMillis = from.startMillis()
        val toMillis = to.startMillis()
        return Completable.fromAction {
            dao.replaceTrips(ArrayList(trips.map { tripMapper.toStorageModel(it) }), fromMillis, toMillis)
        }
    }

    /**
     * Every item is mapped before the DAO call, so a mapper exception aborts before anything is
     * written.
     */
    override fun saveTripItems(tripItems: List<TripItemEnterpriseModel>, from: LocalDate, to: LocalDate): Completable {
        val fromMillis = from.startMillis()
        val toMillis = to.startMillis()
        return Completable.fromAction {
            dao.replaceTripItems(ArrayList(tripItems.map { tripItemMapper.toStorageModel(it) }), fromMillis, toMillis)
        }
    }

    override fun saveTripsWithItems(tripsWithItems: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>, from: LocalDate, to: LocalDate): Completable {
        val fromMillis = from.startMillis()
        val toMillis = to.startMillis()
        return Completable.fromAction {
            dao.replaceTrips(ArrayList(tripsWithItems.first.map { tripMapper.toStorageModel(it) }), fromMillis, toMillis)
            dao.replaceTripItems(ArrayList(tripsWithItems.second.map { tripItemMapper.toStorageModel(it) }), fromMillis, toMillis)
        }
    }

    /**
     * Stored items the mapper cannot turn into a model are dropped, so the list can be shorter
     * than what is stored.
     */
    override fun getAllTripItems(): Single<List<TripItemEnterpriseModel>> =
        Single.fromCallable { dao.allTripItems.toModels() }

    override fun getAllTripsWithItems(): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> =
        Single.fromCallable { dao.allTrips.toTripModels() to dao.allTripItems.toModels() }

    /**
     * Fails with NullPointerException when no trip has this id or the mapper gives null.
     */
    override fun getTripById(tripId: String): Single<TripEnterpriseModel?> =
        Single.fromCallable { tripMapper.toEnterpriseModel(dao.getTripById(tripId)!!) }

    override fun getTripItemById(tripItemId: String): Single<List<TripItemEnterpriseModel>> =
        Single.fromCallable { dao.getTripItemsByItemId(tripItemId).toModels() }

    override fun getTripItemByUid(uid: String): Single<TripItemEnterpriseModel?> =
        Single.fromCallable { tripItemMapper.toEnterpriseModel(dao.getTripItemByUid(uid)!!) }

    override fun getTripItemByTimelineItemId(id: String): Single<TripItemEnterpriseModel?> =
        Single.fromCallable { tripItemMapper.toEnterpriseModel(dao.getTripItemByTimelineItemId(id)!!) }

    /**
     * The items with a timestamp in [from, to] and the trips they belong to.
     */
    override fun getTripsWithItemsBetween(
        from: LocalDate,
        to: LocalDate
    ): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        val fromMillis = from.startMillis()
        val toMillis = to.startMillis()
        return Single.fromCallable {
            val tripItems = dao.getTripItemsBetween(fromMillis, toMillis)
            // Items without a tripId add no trip lookup, and distinct ids fetch each trip once.
            val tripIds = tripItems.mapNotNull { it.tripId }.distinct()
            dao.getTripsByIds(tripIds).toTripModels() to tripItems.toModels()
        }
    }

    /**
     * The trips running at that moment and all their items.
     */
    override fun getTripsWithItemsDuringDate(dateTime: LocalDateTime): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        // toDateTime() reads the local date-time in the JVM default zone; withZone(UTC) does not
        // shift the instant.
        val millis = dateTime.toDateTime().withZone(DateTimeZone.UTC).millis
        return Single.fromCallable {
            val trips = dao.getTripsAtTimestamp(millis)
            val tripIds = trips.map { it.id }.distinct()
            trips.toTripModels() to dao.getTripItemsByTripIds(tripIds).toModels()
        }
    }

    /**
     * The trip is null when it is not stored or cannot be mapped; its items are read either way.
     */
    override fun getTripWithItemsByTripId(tripId: String): Single<Pair<TripEnterpriseModel?, List<TripItemEnterpriseModel>>> =
        Single.fromCallable {
            dao.getTripById(tripId)?.let { tripMapper.toEnterpriseModel(it) } to dao.getTripItemsByTripId(tripId).toModels()
        }

    override fun getTripItemsBetween(
        from: LocalDate,
        to: LocalDate
    ): Single<List<TripItemEnterpriseModel>> {
        val fromMillis = from.startMillis()
        val toMillis = to.startMillis()
        return Single.fromCallable { dao.getTripItemsBetween(fromMillis, toMillis).toModels() }
    }

    override fun deleteTripItem(tripItem: TripItemEnterpriseModel): Completable =
        Completable.fromAction { dao.deleteTripItems(tripItemMapper.toStorageModel(tripItem)) }

    /**
     * Removes every stored row of this trip item, on every day it spans.
     */
    override fun deleteTripItem(tripItemId: String): Completable =
        Completable.fromAction { dao.deleteTripItemById(tripItemId) }

    override fun deleteTripItem(from: LocalDate, to: LocalDate): Completable {
        val fromMillis = from.startMillis()
        val toMillis = to.startMillis()
        return Completable.fromAction { dao.deleteTripItemsBetween(fromMillis, toMillis) }
    }

    /**
     * Both tables are emptied in turn. An exception from the first call skips the second.
     */
    override fun clear(): Completable = Completable.fromAction {
        dao.deleteAllTrips()
        dao.deleteAllTripItems()
    }
}
