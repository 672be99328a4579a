/*
 * Room DAO for suggestions, with a blocking bulk upsert, a list, lookup and delete by id, and a
 * full wipe.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredSuggestion

@Dao
abstract class SuggestionDao2 {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSuggestions(suggestions: ArrayList<StoredSuggestion>)

    @Query("SELECT * FROM suggestions")
    abstract fun getAllSuggestions(): ArrayList<StoredSuggestion>

    /**
     * LIMIT 1 guarantees at most one row; null when the id is absent.
     */
    @Query("SELECT * FROM suggestions where id = :id LIMIT 1")
    abstract fun getSuggestionById(id: String): StoredSuggestion?

    @Query("DELETE FROM suggestions where id = :id")
    abstract fun deleteSuggestionById(id: String)

    @Query("DELETE FROM suggestions")
    abstract fun deleteAllSuggestions()
}
