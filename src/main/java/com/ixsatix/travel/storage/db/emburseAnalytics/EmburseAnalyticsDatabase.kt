/*
 * Room database storing StoredEmburseAnalyticsEvent rows at schema version 1; emburseAnalyticsDao
 * serves its queries, and instance can keep one shared copy.
 */
package com.ixsatix.travel.storage.db.emburseAnalytics

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredEmburseAnalyticsEvent
import app.storage.dao.UnsavedEventsDao

@Database(entities = [StoredEmburseAnalyticsEvent::class], version = 1, exportSchema = false)
abstract class EmburseAnalyticsDatabase : RoomDatabase() {

    abstract fun emburseAnalyticsDao(): UnsavedEventsDao

    companion object {

        /**
         * Volatile, so a copy stored by one thread is seen at once by the others.
         */
        @Volatile
        var instance: EmburseAnalyticsDatabase? = null
    }
}
