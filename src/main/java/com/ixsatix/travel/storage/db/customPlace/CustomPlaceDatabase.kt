/*
 * Room database for the StoredCustomPlace table, reached through placeDao, with a companion slot
 * for one shared copy.
 */
package com.ixsatix.travel.storage.db.customPlace

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredCustomPlace
import app.storage.dao.PlaceDao3

@Database(entities = [StoredCustomPlace::class], version = 1, exportSchema = false)
abstract class CustomPlaceDatabase : RoomDatabase() {

    abstract fun placeDao(): PlaceDao3

    companion object {

        /**
         * Volatile, so a copy stored here by one thread is seen by the others.
         */
        @Volatile
        var instance: CustomPlaceDatabase? = null
    }
}
