/*
 * Room access to stored user preferences: a Flowable of every row, a full delete and an insert
 * that replaces on conflict, the two writes being Completables.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredUserPreferences

@Dao
abstract class UserPreferencesDao {

    /**
     * The query is on the property getter; the Flowable re-emits the whole list whenever the table
     * changes, including an empty list after a delete.
     */
    @get:Query(Dao.SELECT_USER_PREFERENCES)
    abstract val userPreferences: Flowable<List<StoredUserPreferences>>

    @Query(Dao.DELETE_USER_PREFERENCES)
    abstract fun deleteUserPreferences(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserPreferences(userPreferences: StoredUserPreferences): Completable

    object Dao {

        const val SELECT_USER_PREFERENCES = "SELECT * FROM userPreferences"

        const val DELETE_USER_PREFERENCES = "DELETE FROM userPreferences"
    }
}
