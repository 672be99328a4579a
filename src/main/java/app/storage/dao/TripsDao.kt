/*
 * Blocking Room access to stored trips and their items. Trips are filtered on startDateTimestamp
 * and endDateTimestamp, and items on their single timestamp column. The transactional helpers pair
 * a delete with an insert, or with a second delete, so a time window is replaced or pruned in one
 * step.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.StoredTrip
import app.data.TripItemEntity

@Dao
abstract class TripsDao {

    @get:Query(Dao.SELECT_ALL_TRIPS)
    abstract val allTrips: List<StoredTrip>

    @get:Query(Dao.SELECT_ALL_TRIP_ITEMS)
    abstract val allTripItems: List<TripItemEntity>

    /**
     * LIMIT 1 makes this return one row or null.
     */
    @Query(Dao.SELECT_TRIP_BY_ID)
    abstract fun getTripById(tripId: String): StoredTrip?

    @Query(Dao.SELECT_TRIPS_BY_IDS)
    abstract fun getTripsByIds(tripIds: List<String>): List<StoredTrip>

    /**
     * Returns the first matching item, or null.
     */
    @Query(Dao.SELECT_TRIP_ITEM_BY_TIMELINE_ITEM_ID)
    abstract fun getTripItemByTimelineItemId(timelineItemId: String): TripItemEntity?

    @Query(Dao.SELECT_TRIP_ITEM_BY_UID)
    abstract fun getTripItemByUid(uid: String): TripItemEntity?

    @Query(Dao.SELECT_TRIP_ITEM_BY_ITEM_ID)
    abstract fun getTripItemsByItemId(itemId: String): List<TripItemEntity>

    /**
     * Returns an empty list when the trip has no items.
     */
    @Query(Dao.SELECT_ALL_TRIP_ITEM_BY_TRIP_ID)
    abstract fun getTripItemsByTripId(tripId: String): List<TripItemEntity>

    /**
     * Room expands tripIds into one bound parameter per element; an empty list matches no rows.
     */
    @Query(Dao.SELECT_ALL_TRIP_ITEMS_BY_TRIP_IDS)
    abstract fun getTripItemsByTripIds(tripIds: List<String>): List<TripItemEntity>

    /**
     * BETWEEN includes both ends: a trip from 100 to 200 is returned for 100, 150 or 200.
     */
    @Query(Dao.SELECT_TRIPS_AT_TIMESTAMP)
    abstract fun getTripsAtTimestamp(timestamp: Long): List<StoredTrip>

    /**
     * Includes both bounds; when from is greater than to, nothing matches.
     */
    @Query(Dao.SELECT_TRIP_ITEMS_BETWEEN_TIMESTAMPS)
    abstract fun getTripItemsBetween(from: Long, to: Long): List<TripItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTripItems(tripItems: ArrayList<TripItemEntity>)

    /**
     * Matches each entity by its primary key, not by the other column values.
     */
    @Delete
    abstract fun deleteTripItems(vararg tripItems: TripItemEntity)

    @Query(Dao.DELETE_ALL_TRIP_ITEMS)
    abstract fun deleteAllTripItems()

    /**
     * Filters on the itemId column, so every row sharing that itemId is removed.
     */
    @Query(Dao.DELETE_TRIP_ITEM_BY_ID)
    abstract fun deleteTripItemById(tripItemId: String)

    @Query(Dao.DELETE_TRIP_ITEMS_BETWEEN_TIMESTAMPS)
    abstract fun deleteTripItemsBetween(from: Long, to: Long)

    /**
     * Strictly less than: an item at exactly timestamp is kept.
     */
    @Query(Dao.DELETE_TRIP_ITEMS_BEFORE_TIMESTAMP)
    abstract fun deleteTripItemsBefore(timestamp: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTrips(trips: ArrayList<StoredTrip>)

    @Query(Dao.DELETE_ALL_TRIPS)
    abstract fun deleteAllTrips()

    /**
     * Uses the trip's end, so a trip still running at timestamp is kept.
     */
    @Query(Dao.DELETE_TRIPS_BEFORE_TIMESTAMP)
    abstract fun deleteTripsBefore(timestamp: Long)

    /**
     * Removes the trips that ended before timestamp and the trip items before it, in one
     * transaction.
     */
    @Transaction
    open fun deleteOlderThan(timestamp: Long) {
        // The two deletes test different columns: at timestamp 100, a trip from 50 to 150
        // survives, while its items at 60 and 90 are removed.
        deleteTripsBefore(timestamp)
        deleteTripItemsBefore(timestamp)
    }

    /**
     * Filters on the start only: a trip starting inside the window is deleted even if it ends
     * after to, and one starting before from is kept even if it overlaps.
     */
    @Query(Dao.DELETE_TRIPS_BETWEEN_TIMESTAMPS)
    abstract fun deleteTripsBetween(from: Long, to: Long)

    /**
     * Runs the delete and the insert in one transaction, so readers never see the window empty,
     * and a failed insert rolls back the delete.
     */
    @Transaction
    open fun replaceTrips(trips: ArrayList<StoredTrip>, from: Long, to: Long) {
        deleteTripsBetween(from, to)
        // Trips outside the window are still inserted, replacing any stored row with the same key.
        insertTrips(trips)
    }

    /**
     * Same delete-then-insert pattern for items; the window is matched on each item's timestamp,
     * both ends included.
     */
    @Transaction
    open fun replaceTripItems(tripItems: ArrayList<TripItemEntity>, from: Long, to: Long) {
        deleteTripItemsBetween(from, to)
        insertTripItems(tripItems)
    }

    /**
     * The SQL text lives in constants here so the annotations above can use it.
     */
    object Dao {

        const val SELECT_ALL_TRIPS = "SELECT * FROM trips"

        const val SELECT_TRIP_BY_ID = "SELECT * FROM trips WHERE id = :tripId LIMIT 1"

        const val SELECT_ALL_TRIP_ITEMS = "SELECT * FROM tripItems"

        const val SELECT_TRIP_ITEM_BY_ITEM_ID = "SELECT * FROM tripItems WHERE itemId = :itemId"

        const val SELECT_TRIP_ITEM_BY_UID = "SELECT * FROM tripItems WHERE uid = :uid LIMIT 1"

        const val SELECT_TRIP_ITEM_BY_TIMELINE_ITEM_ID = "SELECT * FROM tripItems WHERE timelineItemId = :timelineItemId LIMIT 1"

        const val SELECT_ALL_TRIP_ITEM_BY_TRIP_ID = "SELECT * FROM tripItems WHERE tripId = :tripId"

        /**
         * There is no LIMIT, so all items of every listed trip come back in one list.
         */
        const val SELECT_ALL_TRIP_ITEMS_BY_TRIP_IDS = "SELECT * FROM tripItems WHERE tripId IN(:tripIds)"

        const val SELECT_TRIPS_AT_TIMESTAMP = "SELECT * FROM trips WHERE :timestamp BETWEEN startDateTimestamp AND endDateTimestamp"

        const val SELECT_TRIPS_BY_IDS = "SELECT * FROM trips WHERE id IN(:tripIds)"

        const val SELECT_TRIP_ITEMS_BETWEEN_TIMESTAMPS = "SELECT * FROM tripItems WHERE timestamp BETWEEN :from AND :to"

        const val DELETE_ALL_TRIP_ITEMS = "DELETE FROM tripItems"

        const val DELETE_TRIP_ITEM_BY_ID = "DELETE FROM tripItems WHERE itemId = :tripItemId"

        const val DELETE_TRIP_ITEMS_BETWEEN_TIMESTAMPS = "DELETE FROM tripItems WHERE timestamp BETWEEN :from AND :to"

        const val DELETE_TRIP_ITEMS_BEFORE_TIMESTAMP = "DELETE FROM tripItems WHERE timestamp < :timestamp"

        const val DELETE_ALL_TRIPS = "DELETE FROM trips"

        /**
         * Pairs with DELETE_TRIP_ITEMS_BEFORE_TIMESTAMP in deleteOlderThan, each using its own
         * column.
         */
        const val DELETE_TRIPS_BEFORE_TIMESTAMP = "DELETE FROM trips WHERE endDateTimestamp < :timestamp"

        const val DELETE_TRIPS_BETWEEN_TIMESTAMPS = "DELETE FROM trips WHERE startDateTimestamp BETWEEN :from AND :to"
    }
}
