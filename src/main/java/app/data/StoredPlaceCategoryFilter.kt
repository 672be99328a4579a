/*
 * Room entity storing each place category filter as json text, with one row per id.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "placeCategoryFilters", primaryKeys = ["id"])
data class StoredPlaceCategoryFilter(
    @ColumnInfo(name = "id")
    @JvmField val id: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
