package com.ixsatix.travel.storage.db.suggestion

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.SuggestionsDao
import app.data.StoredSuggestion

/**
 * Version 1 must be raised whenever StoredSuggestion columns change, because Room validates the
 * schema on open.
 */
@Database(entities = [StoredSuggestion::class], version = 1, exportSchema = false)
abstract class SuggestionsDatabase : RoomDatabase() {

    abstract fun suggestionsDao(): SuggestionsDao

    companion object {

        @Volatile
        var instance: SuggestionsDatabase? = null
    }
}
