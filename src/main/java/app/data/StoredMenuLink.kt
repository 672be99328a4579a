/*
 * Room row for the menulink table, storing each menu link as JSON keyed by label, so labels must
 * be unique.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "menulink",
        primaryKeys = ["label"]
)
data class StoredMenuLink(
        @ColumnInfo(name = "label")
        @JvmField val label: String,
        @ColumnInfo(name = "json")
        @JvmField val json: String
)
