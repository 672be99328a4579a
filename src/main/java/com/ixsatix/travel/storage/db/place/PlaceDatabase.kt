package com.ixsatix.travel.storage.db.place

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredFrequentPlace
import app.storage.dao.PlaceDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredFrequentPlace::class], version = 2, exportSchema = false)
abstract class PlaceDatabase : RoomDatabase() {

    abstract fun frequentPlaceDao(): PlaceDao

    companion object {

        @Volatile
        var instance: PlaceDatabase? = null
    }
}
