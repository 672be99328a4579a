/*
 * Converts the homeSuggestions list of a HomeLocationResponse into HomeLocationSuggestionModel
 * entries, dropping any entry that is null or lacks a city, country code, latitude or longitude.
 * map only delegates to mapToSuggestions, and the class keeps no state.
 */
package mappers2

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import homelocation.HomeLocationResponse
import mapping2.Mapper
import javax.inject.Inject

class HomeLocationSuggestionMapper @Inject constructor() : Mapper<HomeLocationResponse, List<HomeLocationSuggestionModel>> {

    fun mapToSuggestions(remoteModel: HomeLocationResponse): List<HomeLocationSuggestionModel> {
        // A missing list gives an empty list rather than null, so callers always receive a list.
        val homeSuggestions = remoteModel.homeSuggestions ?: return emptyList()

        return homeSuggestions.mapNotNull { homeSuggestion ->
            val cityName = homeSuggestion?.cityName
            val countryCode = homeSuggestion?.countryCode
            // Only null is rejected here, so empty city or country strings still produce a
            // suggestion, unlike in HomeLocationMapper.
            if (cityName == null || countryCode == null) return@mapNotNull null
            val latitude = homeSuggestion.geoLocation?.latitude
            val longitude = homeSuggestion.geoLocation?.longitude
            // mapNotNull keeps input order, so three suggestions where the second lacks a
            // longitude yield the first and third as two models.
            if (latitude == null || longitude == null) null else HomeLocationSuggestionModel(
                cityName = cityName,
                countryCode = countryCode,
                coordinate = CoordinateEnterpriseModel(latitude, longitude)
            )
        }
    }

    override fun map(remoteModel: HomeLocationResponse): List<HomeLocationSuggestionModel> {
        return mapToSuggestions(remoteModel)
    }
}
