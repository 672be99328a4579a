/*
 * Converts a HomeLocationResponse into a single HomeLocationModel, or null when the home entry or
 * any required field is missing. map only delegates to mapToHomeLocation, so both calls give the
 * same result, and the class keeps no state.
 */
package mappers2

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import homelocation.HomeLocationResponse
import mapping2.Mapper
import java.util.Locale
import javax.inject.Inject

class HomeLocationMapper @Inject constructor() : Mapper<HomeLocationResponse, HomeLocationModel?> {

    fun mapToHomeLocation(remoteModel: HomeLocationResponse): HomeLocationModel? {
        val home = remoteModel.home ?: return null

        val cityName = home.cityName
        val countryCode = home.countryCode
        // Empty strings are rejected as well as null, so a blank country code never reaches the
        // Locale lookup below.
        if (cityName.isNullOrEmpty() || countryCode.isNullOrEmpty()) return null
        val latitude = home.geoLocation?.latitude
        val longitude = home.geoLocation?.longitude
        if (latitude == null || longitude == null) return null

        // The country name comes from displayCountry in the default locale, so code "FR" yields
        // "France" under an English locale.
        return HomeLocationModel(
            city = cityName,
            country = Locale("", countryCode).displayCountry,
            countryCode = countryCode,
            coordinate = CoordinateEnterpriseModel(latitude, longitude)
        )
    }

    override fun map(remoteModel: HomeLocationResponse): HomeLocationModel? {
        return mapToHomeLocation(remoteModel);
    }
}
