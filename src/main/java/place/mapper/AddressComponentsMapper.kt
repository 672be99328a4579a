/*
 * Flattens a list of geocoding address components into one AddressEnterpriseModel. It walks every
 * type of every component and fills local fields, and a later match overwrites an earlier one.
 * After the walk, the state-level area becomes a country-prefixed code and the first address line
 * is built from the street number and the route.
 */
package place.mapper

import app.maps.model.AddressComponent
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import mapping2.Mapper

import javax.inject.Inject

class AddressComponentsMapper
@Inject internal constructor() : Mapper<List<AddressComponent>, AddressEnterpriseModel> {
    override fun map(remoteModel: List<AddressComponent>): AddressEnterpriseModel {
        return mapAddress(remoteModel)
    }

    fun mapAddress(remoteModel: List<AddressComponent>): AddressEnterpriseModel {
        var addressLine1: String? = null
        var city: String? = null
        var administrativeArea: String? = null
        var countryAcronym: String? = null
        var country: String? = null
        var streetNumber: String? = null
        var houseNumber: String? = null
        var building: String? = null
        var postCode: String? = null
        var extraStreet: String? = null

        for (addressComponent in remoteModel) {
            // Types are tested by substring, so one type can hit several branches; for example,
            // sublocality_level_1 also contains locality, so it sets city as well as building.
            addressComponent.types?.forEach { type ->
                if (type == "postal_code") {
                    postCode = addressComponent.longName
                }
                if (type.contains("country")) {
                    country = addressComponent.longName
                    countryAcronym = addressComponent.shortName
                }
                if (type.contains("street_number")) {
                    streetNumber = addressComponent.longName
                }
                if (type.contains("locality")) {
                    city = addressComponent.longName
                }
                if (type.contains("administrative_area_level_1")) {
                    // The result depends on component order. For locality Austin followed by an
                    // area with short name TX, city stays Austin and the area is TX. If the area
                    // comes first, city takes the area's long name, the later locality overwrites
                    // city, and the area stays null.
                    if (city == null) {
                        city = addressComponent.longName
                    } else {
                        administrativeArea = addressComponent.shortName
                    }
                }
                if (type.contains("sublocality_level_1")) {
                    building = addressComponent.longName
                }
                if (type.contains("route")) {
                    extraStreet = addressComponent.longName
                }
            }
        }

        // An area is kept only when it has two or three characters and a country acronym exists,
        // so US and TX give US-TX; in any other case the area is cleared.
        if (countryAcronym != null && administrativeArea != null && administrativeArea?.length in 2..3) {
            administrativeArea = "$countryAcronym-$administrativeArea"
        } else {
            administrativeArea = null
        }

        // Without a route there is no first line, even when a street number exists; with both, the
        // line reads like 12 Main St.
        if (extraStreet.isNullOrEmpty()) {
            addressLine1 = null
        } else {
            val stringBuilder = StringBuilder()
            streetNumber?.apply {
                stringBuilder.append(this)
                stringBuilder.append(" ")
            }

            addressLine1 = stringBuilder.append(extraStreet as String).toString()
        }

        return AddressEnterpriseModel(
            addressLine1, city, country, countryAcronym, administrativeArea,
            houseNumber, building, postCode
        )
    }
}
