/*
 * Blocking Room access to ActionableEntity rows in the minovo table: read all, filter to one trip
 * item on one day, insert a list, or wipe the table.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.ActionableEntity

@Dao
abstract class MinovoDao {

    @get:Query(Dao.SELECT_ALL_MINOVO)
    abstract val allMinovo: ArrayList<ActionableEntity>

    /**
     * All three columns must match.
     */
    @Query(Dao.SELECT_MINOVO_FOR_TRIP_ITEM)
    abstract fun getMinovoForTripItem(dayId: Int, dayIndex: Int, tripItemId: String): ArrayList<ActionableEntity>

    /**
     * REPLACE overwrites rows whose key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMinovo(minovo: List<ActionableEntity>)

    @Query(Dao.DELETE_ALL_MINOVO)
    abstract fun deleteAllMinovo()

    object Dao {
        const val SELECT_ALL_MINOVO = "SELECT * FROM minovo"

        // Parameters bind by name, so their order in the SQL need not follow the method's argument
        // order.
        const val SELECT_MINOVO_FOR_TRIP_ITEM = "SELECT * FROM minovo WHERE tripItemId = :tripItemId AND dayId = :dayId AND dayIndex = :dayIndex"

        const val DELETE_ALL_MINOVO = "DELETE FROM minovo"
    }
}
