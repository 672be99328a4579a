package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed only by the exact from and to coordinates, so a different name, currency or timestamp
 * cannot give a second row for the same endpoints.
 */
@Entity(
    tableName = "publictransport",
    primaryKeys = ["fromLatitude", "fromLongitude", "toLatitude", "toLongitude"]
)
data class StoredPublicTransport(
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,

    @ColumnInfo(name = "fromName")
    val fromName: String,

    @ColumnInfo(name = "fromLatitude")
    val fromLatitude: Double,

    @ColumnInfo(name = "fromLongitude")
    val fromLongitude: Double,

    @ColumnInfo(name = "toName")
    val toName: String,

    @ColumnInfo(name = "toLatitude")
    val toLatitude: Double,

    @ColumnInfo(name = "toLongitude")
    val toLongitude: Double,

    @ColumnInfo(name = "currencyCode")
    val currencyCode: String,

    @ColumnInfo(name = "json")
    val json: String
)
