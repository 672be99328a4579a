package com.ixsatix.travel.storage.db.contextualTip

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ContextualTipEntity
import app.storage.dao.ContextualTipDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [ContextualTipEntity::class], version = 2, exportSchema = false)
abstract class ContextualTipDatabase : RoomDatabase() {

    abstract fun contextualTipDao(): ContextualTipDao

    companion object {

        @Volatile
        var instance: ContextualTipDatabase? = null
    }
}
