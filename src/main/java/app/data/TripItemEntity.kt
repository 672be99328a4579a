package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The uid column alone is the key, so tripId may be null. The same itemId can appear in several
 * rows.
 */
@Entity(primaryKeys = ["uid"], tableName = "tripItems")
data class TripItemEntity(

    @ColumnInfo(name = "uid")
    val id: String,

    @ColumnInfo(name = "tripId")
    val tripId: String?,

    @ColumnInfo(name = "itemId")
    val itemId: String,

    @ColumnInfo(name = "timelineItemId")
    val timelineItemId: String,

    @ColumnInfo(name = "timestamp")
    val timestamp: Long,

    @ColumnInfo(name = "type")
    val type: String,

    @ColumnInfo(name = "dayId")
    val dayId: Int,

    @ColumnInfo(name = "json")
    val json: String
) {
    /**
     * The label is fixed rather than taken from the class name, and the whole json payload is
     * printed.
     */
    override fun toString(): String =
        "StoredTripItem(id=$id, tripId=$tripId, itemId=$itemId, timelineItemId=$timelineItemId, " +
            "timestamp=$timestamp, type=$type, dayId=$dayId, json=$json)"
}
