package com.ixsatix.travel.storage.db.placeCategoryFilter

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredPlaceCategoryFilter
import app.storage.dao.PlaceCategoryFilterDao2

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredPlaceCategoryFilter::class], version = 1, exportSchema = false)
abstract class PlaceCategoryFilterDatabase : RoomDatabase() {

    abstract fun placeCategoryFilterDao(): PlaceCategoryFilterDao2

    companion object {

        @Volatile
        var instance: PlaceCategoryFilterDatabase? = null
    }
}
