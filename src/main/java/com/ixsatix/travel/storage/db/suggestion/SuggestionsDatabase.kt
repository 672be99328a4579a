package com.ixsatix.travel.storage.db.suggestion

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.dao.SuggestionDao2
import app.data.StoredSuggestion

/**
 * Version 1 must be raised whenever StoredSuggestion columns change, because Room validates the
 * schema on open.
 */
// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredSuggestion::class], version = 1, exportSchema = false)
abstract class SuggestionsDatabase : RoomDatabase() {

    abstract fun suggestionsDao(): SuggestionDao2

    companion object {

        @Volatile
        var instance: SuggestionsDatabase? = null
    }
}
