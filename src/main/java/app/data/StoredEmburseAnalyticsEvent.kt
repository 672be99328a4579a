/*
 * Room row for the unsavedEvents table, keeping each analytics event as a JSON string keyed by its
 * id.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "unsavedEvents",
        primaryKeys = ["id"]
)
data class StoredEmburseAnalyticsEvent(
        @ColumnInfo(name = "id")
        @JvmField val id: String,
        @ColumnInfo(name = "json")
        @JvmField val json: String
)
