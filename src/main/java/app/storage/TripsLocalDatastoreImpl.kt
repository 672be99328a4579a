package app.storage

import app.data.StoredTrip
import app.data.TripItemEntity
import app.introduction2.ActionCallable
import app.loyalty.BackgroundTaskCallable
import app.notifications.NotificationTask
import app.timeline.TimelineTaskCallable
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

    override fun saveTrips(trips: List<TripEnterpriseModel>, from: LocalDate, to: LocalDate): ws.b {
        // toDateTimeAtStartOfDay uses the JVM default zone, and withZone(UTC) keeps the same
        // instant. So the millis are those of local midnight: in a zone two hours ahead of UTC,
        // that is 22:00 UTC on the previous day.
        val fromMillis = from.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
        // The upper bound is the start of the `to` day, not its end.
        val toMillis = to.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
        return ft.c(TripsWriteCallable(trips, this, fromMillis, toMillis, 0))
    }

    /**
     * Uses the same day-start conversion as saveTrips, so bounds match the rows those calls store.
     */
    override fun saveTripItems(tripItems: List<TripItemEnterpriseModel>, from: LocalDate, to: LocalDate): ws.b {
        val fromMillis = from.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
        val toMillis = to.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
        return ft.c(InsertTripItemsCallable(tripItems, this, fromMillis, toMillis))
    }

    override fun saveTripsWithItems(tripsWithItems: Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>, from: LocalDate, to: LocalDate): ws.b {
        val fromMillis = from.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
        val toMillis = to.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
        return ft.c(TripsWriteCallable(tripsWithItems, this, fromMillis, toMillis, 1))
    }

    override fun getAllTripItems(): ws.y_2<List<TripItemEnterpriseModel>> {
        // mapNotNull drops any stored item the mapper cannot turn into a model, so the list can be
        // shorter than what is stored.
        return lt.k_2(lt.b(ActionCallable(this, 3))) { storedTrips: List<TripItemEntity> ->
            storedTrips.mapNotNull { tripItemMapper.toTripItemModel(it) }
        }
    }

    override fun getAllTripsWithItems(): ws.y_2<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        return lt.b(FirstActionSemantics(this, 1))
    }

    override fun getTripById(tripId: String): ws.y_2<TripEnterpriseModel?> {
        // The mapper may return null, which is why the result type is nullable.
        return lt.k_2(lt.b(TripDataCallable(2, this, tripId))) { storedTrip: StoredTrip ->
            tripMapper.toTripModel(storedTrip)
        }
    }

    override fun getTripItemById(tripItemId: String): ws.y_2<List<TripItemEnterpriseModel>> {
        // Looking up by id yields a list, and unmappable entries are dropped as in
        // getAllTripItems.
        return lt.k_2(lt.b(FrequentPlaceCallable(2, this, tripItemId))) { storedTripItems: List<TripItemEntity> ->
            storedTripItems.mapNotNull { tripItemMapper.toTripItemModel(it) }
        }
    }

    override fun getTripItemByUid(uid: String): ws.y_2<TripItemEnterpriseModel?> {
        return lt.b(TimelineTaskCallable(4, this, uid))
    }

    override fun getTripItemByTimelineItemId(id: String): ws.y_2<TripItemEnterpriseModel?> {
        return lt.k_2(lt.b(NotificationTask(4, this, id))) { storedTripItem: TripItemEntity ->
            tripItemMapper.toTripItemModel(storedTripItem)
        }
    }

    override fun getTripsWithItemsBetween(
        from: LocalDate,
        to: LocalDate
    ): ws.y_2<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        return lt.b(
            LoadTripsCallable(
                this,
                from.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis,
                to.toDateTimeAtStartOfDay().withZone(DateTimeZone.UTC).millis
            )
        )
    }

    override fun getTripsWithItemsDuringDate(dateTime: LocalDateTime): ws.y_2<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        // toDateTime() reads the local date-time in the JVM default zone; withZone(UTC) does not
        // shift the instant.
        val millis = dateTime.toDateTime().withZone(DateTimeZone.UTC).millis
        return lt.b(TripsLoadCallable(this, millis))
    }

    override fun getTripWithItemsByTripId(tripId: String): ws.y_2<Pair<TripEnterpriseModel?, List<TripItemEnterpriseModel>>> {
        return lt.b(BackgroundTaskCallable(3, this, tripId))
    }

    override fun getTripItemsBetween(
        from: LocalDate,
        to: LocalDate
    ): ws.y_2<List<TripItemEnterpriseModel>> {
        // Bounds use the same local-midnight millis as saveTripItems, and unmappable items are
        // dropped.
        return lt.k_2(
            lt.b(
                TripsRangeCallable(
                    this, from.toDateTimeAtStartOfDay()
                        .withZone(DateTimeZone.UTC)
                        .millis,
                    to.toDateTimeAtStartOfDay()
                        .withZone(DateTimeZone.UTC)
                        .millis
                )
            )
        ) { storedTripItems: List<TripItemEntity> ->
            storedTripItems.mapNotNull { tripItemMapper.toTripItemModel(it) }
        }
    }

    override fun deleteTripItem(tripItem: TripItemEnterpriseModel): ws.b {
        return ft.c(SwitchedCallable(1, this, tripItem))
    }

    override fun deleteTripItem(tripItemId: String): ws.b {
        // Unlike the other deletes, this one is built from a Runnable.
        return ft.h_2(TripItemDeleteRunnable(this, tripItemId))
    }

    override fun deleteTripItem(from: LocalDate, to: LocalDate): ws.b {
        // Range bounds match those used when saving, so a save and a delete over the same dates
        // cover the same millis.
        return ft.c(
            TripRangeCallable(
                this, from.toDateTimeAtStartOfDay()
                    .withZone(DateTimeZone.UTC)
                    .millis,
                to.toDateTimeAtStartOfDay()
                    .withZone(DateTimeZone.UTC)
                    .millis
            )
        )
    }

    override fun clear(): ws.b {
        return ft.c(StorageCallable(this, 3))
    }

}
