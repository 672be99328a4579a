package com.ixsatix.travel.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ContactSupplierEntity
import app.storage.dao.ContactSuppliersDao

@Database(entities = [ContactSupplierEntity::class], version = 1, exportSchema = false)
abstract class GenericDatabase : RoomDatabase() {

    abstract fun contactDao(): ContactSuppliersDao

    companion object {

        @Volatile
        var instance: GenericDatabase? = null
    }
}
