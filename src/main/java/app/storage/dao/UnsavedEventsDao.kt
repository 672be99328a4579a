package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredAnalyticsEvent
import app.rx.operators.i_2
import ws.y_2

@Dao
abstract class UnsavedEventsDao {

    @get:Query(Dao.SELECT_ALL_UNSAVED_EVENTS)
    abstract val unsavedEvents: y_2<List<StoredAnalyticsEvent>>

    /**
     * REPLACE means an event with an existing primary key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnsavedEvents(analyticsEvents: ArrayList<StoredAnalyticsEvent>): i_2

    /**
     * This clears every unsaved event at once; no per-event delete exists.
     */
    @Query(Dao.DELETE_ALL_UNSAVED_EVENTS)
    abstract fun deleteUnsavedEvents(): i_2

    object Dao {
        const val SELECT_ALL_UNSAVED_EVENTS = "SELECT * FROM unsavedEvents"

        const val DELETE_ALL_UNSAVED_EVENTS = "DELETE FROM unsavedEvents"
    }
}
