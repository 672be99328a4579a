/*
 * Room entity for table minovo, with one row per pair of timelineItemId and id. It keeps
 * tripItemId, dayId and dayIndex as columns beside the JSON payload.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["timelineItemId", "id"], tableName = "minovo")
data class ActionableEntity(

    @ColumnInfo(name = "timelineItemId")
    @JvmField val timelineItemId: String,

    @ColumnInfo(name = "id")
    @JvmField val id: String,

    @ColumnInfo(name = "tripItemId")
    @JvmField val tripItemId: String,

    @ColumnInfo(name = "dayId")
    @JvmField val dayId: Int,

    @ColumnInfo(name = "dayIndex")
    @JvmField val dayIndex: Int,

    @ColumnInfo(name = "json")
    @JvmField val json: String
) {
    /**
     * Lists every column, json included, so log output carries the full payload.
     */
    override fun toString(): String =
        "StoredActionable(timelineItemId=$timelineItemId, id=$id, tripItemId=$tripItemId, " +
            "dayId=$dayId, dayIndex=$dayIndex, json=$json)"
}
