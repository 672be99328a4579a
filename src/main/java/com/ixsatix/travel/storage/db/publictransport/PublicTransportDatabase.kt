/*
 * Declares a Room database with one entity table at schema version 1 and one DAO. It also has a
 * @Volatile instance slot whose writes are visible across threads.
 */
package com.ixsatix.travel.storage.db.publictransport

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.PublicTransportDao
import app.data.StoredPublicTransport

@Database(entities = [StoredPublicTransport::class], version = 1, exportSchema = false)
abstract class PublicTransportDatabase : RoomDatabase() {

    abstract fun publicTransportDao(): PublicTransportDao

    companion object {

        @Volatile
        var instance: PublicTransportDatabase? = null
    }
}
