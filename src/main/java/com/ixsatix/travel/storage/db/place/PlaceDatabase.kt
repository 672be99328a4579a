package com.ixsatix.travel.storage.db.place

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredFrequentPlace
import app.storage.dao.PlaceDao

@Database(entities = [StoredFrequentPlace::class], version = 2, exportSchema = false)
abstract class PlaceDatabase : RoomDatabase() {

    abstract fun frequentPlaceDao(): PlaceDao

    companion object {

        @Volatile
        var instance: PlaceDatabase? = null
    }
}
