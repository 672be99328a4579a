/*
 * Room entity storing suggestions as json text with a type; type is not part of the key, so one id
 * cannot be stored under two types.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "suggestions")
data class StoredSuggestion(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @JvmField val id: String,

    @ColumnInfo(name = "type")
    @JvmField val type: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
