package app.storage.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.StoredHomeLocation
import app.data.StoredHomeLocationSuggestion
import app.rx.operators.i_2
import ws.h_2

/**
 * Results come back as lists, which are empty when nothing is stored.
 */
@Dao
abstract class HomeLocationDao {

    @get:Query(Dao.SELECT_HOME_LOCATION)
    abstract val homeLocation: h_2<List<StoredHomeLocation>>

    @get:Query(Dao.SELECT_HOME_LOCATION_SUGGESTIONS)
    abstract val homeLocationSuggestions: h_2<List<StoredHomeLocationSuggestion>>

    /**
     * Both deletes clear their whole table and are visible only within this module.
     */
    @Query(Dao.DELETE_HOME_LOCATION)
    internal abstract fun deleteHomeLocation(): i_2

    @Query(Dao.DELETE_HOME_LOCATION_SUGGESTIONS)
    internal abstract fun deleteHomeLocationSuggestions(): i_2

    object Dao {

        const val SELECT_HOME_LOCATION = "SELECT * FROM homeLocation"

        const val SELECT_HOME_LOCATION_SUGGESTIONS = "SELECT * FROM homeLocationSuggestion"

        const val DELETE_HOME_LOCATION = "DELETE FROM homeLocation"

        const val DELETE_HOME_LOCATION_SUGGESTIONS = "DELETE FROM homeLocationSuggestion"
    }
}
