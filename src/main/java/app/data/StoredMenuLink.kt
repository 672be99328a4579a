package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "menulink",
        primaryKeys = ["label"]
)
/**
 * The label is the primary key, so two links cannot share a label.
 */
internal data class StoredMenuLink(
        @ColumnInfo(name = "label")
        val label: String,
        @ColumnInfo(name = "json")
        val json: String
)
