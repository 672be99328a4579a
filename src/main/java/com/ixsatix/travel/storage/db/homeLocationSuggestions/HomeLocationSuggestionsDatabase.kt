package com.ixsatix.travel.storage.db.homeLocationSuggestions

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredHomeLocationSuggestion
import app.storage.dao.HomeLocationSuggestionDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredHomeLocationSuggestion::class], version = 1, exportSchema = false)
abstract class HomeLocationSuggestionsDatabase : RoomDatabase() {

    abstract val homeLocationSuggestionDao: HomeLocationSuggestionDao

    companion object {

        @Volatile
        var instance: HomeLocationSuggestionsDatabase? = null
    }
}
