/*
 * Room entity holding promotions as json text; the composite key allows at most one row per
 * templateId and contentId pair.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "promotion", primaryKeys = ["templateId", "contentId"])
data class StoredPromotion(
    @ColumnInfo(name = "templateId")
    @JvmField val templateId: String,

    @ColumnInfo(name = "contentId")
    @JvmField val contentId: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
