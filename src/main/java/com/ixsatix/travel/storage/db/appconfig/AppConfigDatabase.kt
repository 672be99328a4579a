package com.ixsatix.travel.storage.db.appconfig

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.AppConfigEntity
import app.storage.dao.AppConfigDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [AppConfigEntity::class], version = 1, exportSchema = false)
abstract class AppConfigDatabase : RoomDatabase() {

    abstract fun appConfigDao(): AppConfigDao

    companion object {

        @Volatile
        var instance: AppConfigDatabase? = null
    }
}
