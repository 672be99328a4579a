package com.ixsatix.travel.storage.db.currency

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.CurrencyRateEntity
import app.storage.dao.CurrencyDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [CurrencyRateEntity::class], version = 1, exportSchema = false)
abstract class CurrencyDatabase : RoomDatabase() {

    abstract fun currencyDao(): CurrencyDao

    companion object {

        @Volatile
        var instance: CurrencyDatabase? = null
    }
}
