package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "places",
        primaryKeys = ["id"]
)
/**
 * One row per id; categoryId is stored beside the serialized json.
 */
internal data class StoredCustomPlace(
        @ColumnInfo(name = "id")
        val id: String,
        @ColumnInfo(name = "categoryId")
        val categoryId: String,
        @ColumnInfo(name = "json")
        val json: String
)
