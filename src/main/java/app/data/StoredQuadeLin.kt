/*
 * Room entity in the location table storing json text, with at most one row per locationId.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "location", primaryKeys = ["locationId"])
data class StoredQuadeLin(
    @ColumnInfo(name = "locationId")
    @JvmField val locationId: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
