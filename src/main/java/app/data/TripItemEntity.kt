/*
 * Room entity for table tripItems, keyed by the uid column. It holds a JSON payload with lookup
 * columns for trip, item, timeline item, day, type and timestamp.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["uid"], tableName = "tripItems")
data class TripItemEntity(

    @ColumnInfo(name = "uid")
    @JvmField val id: String,

    @ColumnInfo(name = "tripId")
    @JvmField val tripId: String?,

    @ColumnInfo(name = "itemId")
    @JvmField val itemId: String,

    @ColumnInfo(name = "timelineItemId")
    @JvmField val timelineItemId: String,

    @ColumnInfo(name = "timestamp")
    @JvmField val timestamp: Long,

    @ColumnInfo(name = "type")
    @JvmField val type: String,

    @ColumnInfo(name = "dayId")
    @JvmField val dayId: Int,

    @ColumnInfo(name = "json")
    @JvmField val json: String
) {
    /**
     * Prints the label id, though the stored column is named uid, and tripId, the only nullable
     * column, may print as null.
     */
    override fun toString(): String =
        "StoredTripItem(id=$id, tripId=$tripId, itemId=$itemId, timelineItemId=$timelineItemId, " +
            "timestamp=$timestamp, type=$type, dayId=$dayId, json=$json)"
}
