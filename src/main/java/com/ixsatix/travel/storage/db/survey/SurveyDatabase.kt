package com.ixsatix.travel.storage.db.survey

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.SurveyDao
import app.data.StoredSurvey

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredSurvey::class], version = 2, exportSchema = false)
abstract class SurveyDatabase : RoomDatabase() {

    abstract fun surveyDao(): SurveyDao

    companion object {

        /**
         * Volatile keeps the shared instance visible across threads without locking on reads.
         */
        @Volatile
        var instance: SurveyDatabase? = null
    }
}
