package com.ixsatix.travel.storage.db.zenroVio

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.PriteTroDao
import app.data.PriteTroEntity
import app.data.UnsavedPriteTroEntity

/**
 * PriteTroEntity and UnsavedPriteTroEntity share one file, so changing either one's
 * columns requires raising version 2.
 */
@Database(
    entities = [PriteTroEntity::class, UnsavedPriteTroEntity::class],
    version = 2,
    exportSchema = false
)
abstract class ZenroVioDatabase : RoomDatabase() {

    abstract fun zenroVioDao(): PriteTroDao

    companion object {

        @Volatile var instance: ZenroVioDatabase? = null
    }
}
