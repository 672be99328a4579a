/*
 * Room database keeping three tables in one file: StoredLoyaltyProgram,
 * StoredLoyaltyProgramMembership and UnsavedZaldaLinEntity, all served by the single
 * loyaltyProgramDao.
 */
package com.ixsatix.travel.storage.db.syneTor

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredLoyaltyProgram
import app.data.StoredLoyaltyProgramMembership
import app.data.UnsavedZaldaLinEntity
import app.storage.dao.LoyaltyProgramDao

@Database(entities = [StoredLoyaltyProgram::class, StoredLoyaltyProgramMembership::class, UnsavedZaldaLinEntity::class], version = 1, exportSchema = false)
abstract class SyneTorDatabase : RoomDatabase() {

    abstract fun loyaltyProgramDao(): LoyaltyProgramDao

    companion object {

        /**
         * Volatile, so a copy stored here by one thread is seen by the others.
         */
        @Volatile
        var instance: SyneTorDatabase? = null
    }
}
