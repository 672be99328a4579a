/*
 * Declares a Room database of trips and trip items at schema version 4 and one DAO. It also has a
 * @Volatile shared instance slot.
 */
package com.ixsatix.travel.storage.db.trips

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.TripsDao
import app.data.StoredTrip
import app.data.TripItemEntity

@Database(entities = [StoredTrip::class, TripItemEntity::class], version = 4, exportSchema = false)
abstract class TripsDatabase : RoomDatabase() {

    abstract fun tripsDao(): TripsDao

    companion object {

        @Volatile
        var instance: TripsDatabase? = null
    }
}
