/*
 * Tracks how often places are used. Rows are inserted with replace, a visit count is bumped in
 * SQL, and the list is read back ordered by that count.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredFrequentPlace

@Dao
abstract class PlaceDao {

    @get:Query(Dao.SELECT_PLACES)
    abstract val places: ArrayList<StoredFrequentPlace>

    @Query(Dao.INCREMENT_PLACE_FREQUENCY)
    abstract fun incrementPlaceFrequency(placeId: String)

    /**
     * REPLACE on an existing placeId overwrites the whole row, including its frequency with the
     * value passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlace(storedPlace: StoredFrequentPlace)

    @Query(Dao.SELECT_PLACE_BY_ID)
    abstract fun getPlaceById(placeId: String): StoredFrequentPlace?

    object Dao {

        // With no DESC the sort is ascending, so the least used place comes first.
        const val SELECT_PLACES = "SELECT * FROM place ORDER BY frequency"

        // Updates in place; when no row has the id nothing changes, so a place must be inserted
        // before it can be counted.
        const val INCREMENT_PLACE_FREQUENCY = "UPDATE place SET frequency = frequency + 1 WHERE placeId=:placeId"

        const val SELECT_PLACE_BY_ID = "SELECT * FROM place WHERE placeId = :placeId LIMIT 1"
    }
}
