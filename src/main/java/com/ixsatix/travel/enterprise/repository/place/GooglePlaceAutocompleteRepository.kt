package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType

import ws.y_2

/**
 * Autocomplete lookups for typed input, optionally narrowed by a place type.
 */
interface GooglePlaceAutocompleteRepository {

    fun getPlaceAutocomplete(
        input: String,
        type: PlaceRequestEnterpriseType?
    ): y_2<PlaceAutocompleteEnterpriseModel>
}
