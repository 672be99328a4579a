package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the only key; type is kept beside the JSON payload.
 */
@Entity(tableName = "suggestions")
data class StoredSuggestion(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "type")
    val type: String,

    @ColumnInfo(name = "json")
    val json: String
)
