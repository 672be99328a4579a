/*
 * Keeps analytics events in Room: read all as a Single, insert a list with replace on conflict,
 * and delete all as a Completable.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredEmburseAnalyticsEvent

@Dao
abstract class UnsavedEventsDao {

    /**
     * A one-shot read that does not update when rows are added later.
     */
    @Query(Dao.SELECT_ALL_UNSAVED_EVENTS)
    abstract fun getUnsavedEvents(): Single<List<StoredEmburseAnalyticsEvent>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnsavedEvents(analyticsEvents: List<StoredEmburseAnalyticsEvent>): Completable

    /**
     * Removes every row, not only those a previous read returned, so events inserted after that
     * read are cleared as well.
     */
    @Query(Dao.DELETE_ALL_UNSAVED_EVENTS)
    abstract fun deleteUnsavedEvents(): Completable

    object Dao {
        const val SELECT_ALL_UNSAVED_EVENTS = "SELECT * FROM unsavedEvents"

        const val DELETE_ALL_UNSAVED_EVENTS = "DELETE FROM unsavedEvents"
    }
}
