/*
 * Room entity for table zenroVio, keyed by id alone; timelineItemId is a plain column, so each id
 * maps to one timeline item.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["id"], tableName = "zenroVio")
data class PriteTroEntity(
    @ColumnInfo(name = "id")
    @JvmField val id: String,
    @ColumnInfo(name = "timelineItemId")
    @JvmField val timelineItemId: String,
    @ColumnInfo(name = "json")
    @JvmField val json: String
) {
    override fun toString(): String =
        "StoredPriteTro(id=$id, timelineItemId=$timelineItemId, json=$json)"
}
