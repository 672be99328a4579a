package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredActionable

@Dao
abstract class MinovoDao {

    @get:Query(Dao.SELECT_ALL_MINOVO)
    abstract val allMinovo: ArrayList<StoredActionable>

    /**
     * All three columns must match. dayIndex is compared as text, so the caller's string must
     * equal the stored value exactly.
     */
    @Query(Dao.SELECT_MINOVO_FOR_TRIP_ITEM)
    abstract fun getMinovoForTripItem(tripItemId: Int, dayId: Int, dayIndex: String): ArrayList<StoredActionable>

    /**
     * REPLACE overwrites an actionable that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMinovo(minovo: ArrayList<StoredActionable>)

    @Query(Dao.DELETE_ALL_MINOVO)
    abstract fun deleteAllMinovo()

    object Dao {
        const val SELECT_ALL_MINOVO = "SELECT * FROM minovo"

        const val SELECT_MINOVO_FOR_TRIP_ITEM = "SELECT * FROM minovo WHERE tripItemId = :tripItemId AND dayId = :dayId AND dayIndex = :dayIndex"

        const val DELETE_ALL_MINOVO = "DELETE FROM minovo"
    }
}
