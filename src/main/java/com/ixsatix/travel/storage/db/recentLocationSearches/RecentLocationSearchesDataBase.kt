package com.ixsatix.travel.storage.db.recentLocationSearches

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.RecentLocationSearchDao
import app.data.StoredRecentLocationSearch

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredRecentLocationSearch::class], version = 1, exportSchema = false)
abstract class RecentLocationSearchesDataBase : RoomDatabase() {

    abstract fun recentLocationSearchesDao(): RecentLocationSearchDao

    companion object {

        /**
         * Volatile: a write from any thread becomes visible to all threads reading this shared
         * instance.
         */
        @Volatile
        var instance: RecentLocationSearchesDataBase? = null
    }
}
