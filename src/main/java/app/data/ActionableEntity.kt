package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the pair (timelineItemId, id), so one id may repeat across timeline items. A repeated
 * pair conflicts on insert.
 */
@Entity(primaryKeys = ["timelineItemId", "id"], tableName = "minovo")
data class ActionableEntity(

    @ColumnInfo(name = "timelineItemId")
    val timelineItemId: String,

    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "tripItemId")
    val tripItemId: String,

    @ColumnInfo(name = "dayId")
    val dayId: Int,

    @ColumnInfo(name = "dayIndex")
    val dayIndex: Int,

    @ColumnInfo(name = "json")
    val json: String
) {
    override fun toString(): String =
        "StoredActionable(timelineItemId=$timelineItemId, id=$id, tripItemId=$tripItemId, " +
            "dayId=$dayId, dayIndex=$dayIndex, json=$json)"
}
