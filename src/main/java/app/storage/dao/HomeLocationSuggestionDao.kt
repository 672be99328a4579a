/*
 * Room DAO for the homeLocationSuggestion table, exposed through RxJava: the read is a Flowable
 * that emits the full list again whenever the table changes, while writes are Completables that do
 * nothing until subscribed.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredHomeLocationSuggestion

@Dao
abstract class HomeLocationSuggestionDao {

    @Query("SELECT * FROM homeLocationSuggestion")
    abstract fun getAllHomeLocationSuggestions(): Flowable<List<StoredHomeLocationSuggestion>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHomeLocationSuggestions(homeLocationSuggestions: List<StoredHomeLocationSuggestion>): Completable

    @Query("DELETE FROM homeLocationSuggestion")
    abstract fun deleteAllHomeLocationSuggestions(): Completable
}
