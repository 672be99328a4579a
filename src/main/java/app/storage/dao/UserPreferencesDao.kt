package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredUserPreferences
import app.rx.operators.i_2
import ws.h_2

@Dao
abstract class UserPreferencesDao {

    /**
     * The list is empty when no preferences are stored.
     */
    @get:Query(Dao.SELECT_USER_PREFERENCES)
    abstract val userPreferences: h_2<List<StoredUserPreferences>>

    @Query(Dao.DELETE_USER_PREFERENCES)
    abstract fun deletePreferences(): i_2

    /**
     * REPLACE overwrites stored preferences with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserPreferences(userPreferences: StoredUserPreferences): i_2

    object Dao {

        const val SELECT_USER_PREFERENCES = "SELECT * FROM userPreferences"

        const val DELETE_USER_PREFERENCES = "DELETE FROM userPreferences"
    }
}
