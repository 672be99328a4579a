/*
 * Room row for the userPreferences table holding one user's currency, units, office country and
 * lists of cuisines, dietary preferences and calendar accounts, keyed by id.
 */
package app.data

import io.reactivex.Single
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit

@Entity(
        tableName = "userPreferences",
        primaryKeys = ["id"]
)
data class StoredUserPreferences(
        @ColumnInfo(name = "id")
        @JvmField val id: String,
        @ColumnInfo(name = "currencyCode")
        @JvmField val currencyCode: String?,
        @ColumnInfo(name = "temperatureUnit")
        @JvmField val temperatureUnit: TemperatureUnit,
        @ColumnInfo(name = "distanceUnit")
        @JvmField val distanceUnit: DistanceUnit,
        @ColumnInfo(name = "officeCountryIso2Code")
        @JvmField val officeCountryIso2Code: String?,
        @ColumnInfo(name = "officeCountryName")
        @JvmField val officeCountryName: String?,
        @ColumnInfo(name = "cuisines")
        @JvmField val cuisines: List<String>,
        @ColumnInfo(name = "dietaryPreferences")
        @JvmField val dietaryPreferences: List<String>,
        @ColumnInfo(name = "calendarAccounts")
        @JvmField val calendarAccounts: List<String>
)
