/*
 * Declares a Room database with two entity tables at schema version 2 and one DAO. It also has a
 * @Volatile companion instance slot that nothing here assigns.
 */
package com.ixsatix.travel.storage.db.promotion

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.LocationDao
import app.data.StoredPromotion
import app.data.StoredQuadeLin

@Database(entities = [StoredPromotion::class, StoredQuadeLin::class], version = 2, exportSchema = false)
abstract class PromotionDatabase : RoomDatabase() {

    abstract fun promotionDao(): LocationDao

    companion object {

        @Volatile
        var instance: PromotionDatabase? = null
    }
}
