/*
 * Room access to stored home locations and their suggestions, kept in two separate tables. Both
 * reads are Flowables, which Room re-emits whenever the queried table changes. This DAO only reads
 * and clears; it declares no insert.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Query
import app.data.StoredHomeLocation
import app.data.StoredHomeLocationSuggestion

@Dao
abstract class HomeLocationDao {

    /**
     * Returns every row unfiltered; after clearHomeLocations the subscriber receives an empty
     * list.
     */
    @Query(Dao.SELECT_HOME_LOCATION)
    abstract fun getHomeLocations(): Flowable<List<StoredHomeLocation>>

    @Query(Dao.SELECT_HOME_LOCATION_SUGGESTIONS)
    abstract fun getHomeLocationSuggestions(): Flowable<List<StoredHomeLocationSuggestion>>

    /**
     * Both deletes clear their whole table.
     */
    @Query(Dao.DELETE_HOME_LOCATION)
    abstract fun clearHomeLocations(): Completable

    @Query(Dao.DELETE_HOME_LOCATION_SUGGESTIONS)
    abstract fun clearHomeLocationSuggestions(): Completable

    object Dao {

        const val SELECT_HOME_LOCATION = "SELECT * FROM homeLocation"

        const val SELECT_HOME_LOCATION_SUGGESTIONS = "SELECT * FROM homeLocationSuggestion"

        const val DELETE_HOME_LOCATION = "DELETE FROM homeLocation"

        const val DELETE_HOME_LOCATION_SUGGESTIONS = "DELETE FROM homeLocationSuggestion"
    }
}
