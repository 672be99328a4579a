package com.ixsatix.travel.storage.db.user

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.UserDao
import app.data.UserEntity

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [UserEntity::class], version = 1, exportSchema = false)
abstract class UserDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        /**
         * Volatile so readers on any thread see the latest assigned instance.
         */
        @Volatile
        var instance: UserDatabase? = null
    }
}
