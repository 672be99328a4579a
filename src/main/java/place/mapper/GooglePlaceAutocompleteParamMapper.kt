package place.mapper

import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import javax.inject.Inject

/** Google Places Autocomplete "types" parameter for a request type (null: no type filter). */
class GooglePlaceAutocompleteParamMapper @Inject constructor() {
    fun toTypeParam(type: PlaceRequestEnterpriseType?): String? = when (type) {
        null -> null
        PlaceRequestEnterpriseType.Geocode -> "geocode"
        PlaceRequestEnterpriseType.Address -> "address"
        PlaceRequestEnterpriseType.Establishment -> "establishment"
        PlaceRequestEnterpriseType.Regions -> "(regions)"
        PlaceRequestEnterpriseType.Cities -> "(cities)"
    }
}
