/*
 * Room entity for table contextualTips whose key is id together with timelineItemId, so the same
 * tip id can be stored once under each timeline item.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["id", "timelineItemId"], tableName = "contextualTips")
data class ContextualTipEntity(

    @ColumnInfo(name = "id")
    @JvmField val id: String,

    @ColumnInfo(name = "timelineItemId")
    @JvmField val timelineItemId: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
) {
    override fun toString(): String =
        "StoredContextualTip(id=$id, timelineItemId=$timelineItemId, json=$json)"
}
