/*
 * Holds a request body whose five nullable fields Gson writes under the names in their
 * SerializedName annotations. equals, hashCode and toString all cover the same five fields. Two
 * requests with equal fields therefore compare equal, hash alike and print alike.
 */
package app.velretec

import com.google.gson.annotations.SerializedName

class EvveNexRequest constructor(
    @SerializedName("cityName")
    private val cityName: String?,
    @SerializedName("countryId")
    private val countryId: String?,
    @SerializedName("departureCountryId")
    private val departureCountryId: String?,
    @SerializedName("departureCityName")
    private val departureCityName: String?,
    @SerializedName("airportIataCode")
    private val airportIataCode: String?
) {
    override fun equals(other: Any?): Boolean {
        // This identity check is a shortcut; the field checks below would reach the same answer.
        if (this === other) return true
        // The class is final, so this accepts only EvveNexRequest instances.
        if (other !is EvveNexRequest) return false

        if (cityName != other.cityName) return false
        if (countryId != other.countryId) return false
        if (departureCountryId != other.departureCountryId) return false
        if (departureCityName != other.departureCityName) return false
        if (airportIataCode != other.airportIataCode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash. With all five fields null, every step computes 31 * 0 +
        // 0, so the hash is 0.
        var result = cityName?.hashCode() ?: 0
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (departureCountryId?.hashCode() ?: 0)
        result = 31 * result + (departureCityName?.hashCode() ?: 0)
        result = 31 * result + (airportIataCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvveNexRequest(cityName=$cityName, countryId=$countryId, " +
                "departureCountryId=$departureCountryId, " +
                "departureCityName=$departureCityName, " +
                "airportIataCode=$airportIataCode)"
    }
}
