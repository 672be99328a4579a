/*
 * Room row for the places table: each custom place is kept as a JSON string keyed by id, with its
 * categoryId in its own column.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "places",
        primaryKeys = ["id"]
)
data class StoredCustomPlace(
        @ColumnInfo(name = "id")
        @JvmField val id: String,
        @ColumnInfo(name = "categoryId")
        @JvmField val categoryId: String,
        @ColumnInfo(name = "json")
        @JvmField val json: String
)
