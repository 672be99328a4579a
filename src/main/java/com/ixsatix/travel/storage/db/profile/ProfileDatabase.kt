package com.ixsatix.travel.storage.db.profile

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.HomeLocationDao
import app.data.StoredHomeLocation
import app.data.StoredHomeLocationSuggestion

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredHomeLocation::class, StoredHomeLocationSuggestion::class], version = 2, exportSchema = false)
abstract class ProfileDatabase : RoomDatabase() {

    abstract fun profileDao(): HomeLocationDao

    companion object {

        /**
         * Volatile so an instance stored by one thread is visible to every other thread that reads
         * it.
         */
        @Volatile
        var instance: ProfileDatabase? = null
    }
}
