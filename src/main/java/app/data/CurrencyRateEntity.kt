/*
 * Room entity for table currency, with one JSON row per base string, since base is the only
 * primary key column.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["base"], tableName = "currency")
data class CurrencyRateEntity(
    @ColumnInfo(name = "base")
    @JvmField val base: String,
    @ColumnInfo(name = "json")
    @JvmField val json: String
) {
    override fun toString(): String = "StoredCurrencyRate(base=$base, json=$json)"
}
