package com.ixsatix.travel.storage.db.transport

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.PreferencesDao
import app.data.StoredTransportPreference

/**
 * Version 2 must rise whenever StoredTransportPreference columns change, because Room validates
 * the schema on open.
 */
// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredTransportPreference::class], version = 2, exportSchema = false)
abstract class TransportDatabase : RoomDatabase() {

    abstract fun transportDao(): PreferencesDao

    companion object {
        @Volatile
        var instance: TransportDatabase? = null
    }
}
