package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit

@Entity(
        tableName = "userPreferences",
        primaryKeys = ["id"]
)
/**
 * Single row keyed by id. The List<String> columns are not types Room stores directly, so type
 * converters must be registered for them.
 */
internal data class StoredUserPreferences(
        @ColumnInfo(name = "id")
        val id: String,
        @ColumnInfo(name = "currencyCode")
        val currencyCode: String?,
        @ColumnInfo(name = "temperatureUnit")
        val temperatureUnit: TemperatureUnit,
        @ColumnInfo(name = "distanceUnit")
        val distanceUnit: DistanceUnit,
        @ColumnInfo(name = "officeCountryIso2Code")
        val officeCountryIso2Code: String?,
        @ColumnInfo(name = "officeCountryName")
        val officeCountryName: String?,
        @ColumnInfo(name = "cuisines")
        val cuisines: List<String>,
        @ColumnInfo(name = "dietaryPreferences")
        val dietaryPreferences: List<String>,
        @ColumnInfo(name = "calendarAccounts")
        val calendarAccounts: List<String>
)
