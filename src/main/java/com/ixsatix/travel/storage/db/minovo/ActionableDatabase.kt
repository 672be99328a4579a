package com.ixsatix.travel.storage.db.minovo

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ActionableEntity
import app.storage.dao.MinovoDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [ActionableEntity::class], version = 5, exportSchema = false)
abstract class ActionableDatabase : RoomDatabase() {

    abstract fun actionableDao(): MinovoDao

    companion object {

        @Volatile
        var instance: ActionableDatabase? = null
    }
}
