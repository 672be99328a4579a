package com.ixsatix.travel.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ContactSupplierEntity
import app.storage.dao.ContactSuppliersDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [ContactSupplierEntity::class], version = 1, exportSchema = false)
abstract class GenericDatabase : RoomDatabase() {

    abstract fun contactDao(): ContactSuppliersDao

    companion object {

        @Volatile
        var instance: GenericDatabase? = null
    }
}
