package com.ixsatix.travel.storage.db.melroRen

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredMelroRenModel
import app.storage.dao.ShowcaseDao

@Database(entities = [StoredMelroRenModel::class], version = 1, exportSchema = false)
abstract class MelroRenDatabase : RoomDatabase() {

    abstract val melroRenDao: ShowcaseDao

    companion object {

        @Volatile
        var instance: MelroRenDatabase? = null
    }
}
