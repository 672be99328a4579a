/*
 * Room DAO for contextualTips, with blocking reads by timeline item or of all rows, a
 * replace-on-conflict bulk insert and a full delete.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.ContextualTipEntity

@Dao
abstract class ContextualTipDao {
    /**
     * SQL equality never matches NULL, so a null timelineItemId returns an empty list.
     */
    @Query("SELECT * FROM contextualTips WHERE timelineItemId = :timelineItemId")
    abstract fun getContextualTipsByTimelineItemId(timelineItemId: String?): ArrayList<ContextualTipEntity>

    @Query("SELECT * FROM contextualTips")
    abstract fun getAllContextualTips(): ArrayList<ContextualTipEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContextualTips(items: ArrayList<ContextualTipEntity>)

    @Query("DELETE FROM contextualTips")
    abstract fun deleteAllContextualTips()
}
