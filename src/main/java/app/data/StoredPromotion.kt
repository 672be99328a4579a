package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row is unique per templateId and contentId pair, stored as JSON.
 */
@Entity(tableName = "promotion", primaryKeys = ["templateId", "contentId"])
data class StoredPromotion(
    @ColumnInfo(name = "templateId")
    val templateId: String,

    @ColumnInfo(name = "contentId")
    val contentId: String,

    @ColumnInfo(name = "json")
    val json: String
)
