/*
 * Room entity caching public transport results as json text, with names, a currency code and a
 * timestamp stored alongside.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is only the four coordinates, so rows for the same from and to points collide even if
 * the names differ, and a match needs exactly equal Double values.
 */
@Entity(
    tableName = "publictransport",
    primaryKeys = ["fromLatitude", "fromLongitude", "toLatitude", "toLongitude"]
)
data class StoredPublicTransport(
    @ColumnInfo(name = "timestamp")
    @JvmField val timestamp: Long,

    @ColumnInfo(name = "fromName")
    @JvmField val fromName: String,

    @ColumnInfo(name = "fromLatitude")
    @JvmField val fromLatitude: Double,

    @ColumnInfo(name = "fromLongitude")
    @JvmField val fromLongitude: Double,

    @ColumnInfo(name = "toName")
    @JvmField val toName: String,

    @ColumnInfo(name = "toLatitude")
    @JvmField val toLatitude: Double,

    @ColumnInfo(name = "toLongitude")
    @JvmField val toLongitude: Double,

    @ColumnInfo(name = "currencyCode")
    @JvmField val currencyCode: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
