package com.ixsatix.travel.storage.db.melroRen

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredMelroRenModel
import app.storage.dao.ShowcaseDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredMelroRenModel::class], version = 1, exportSchema = false)
abstract class MelroRenDatabase : RoomDatabase() {

    abstract val melroRenDao: ShowcaseDao

    companion object {

        @Volatile
        var instance: MelroRenDatabase? = null
    }
}
