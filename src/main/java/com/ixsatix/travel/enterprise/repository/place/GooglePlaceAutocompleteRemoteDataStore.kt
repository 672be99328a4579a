package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType

import ws.y_2

interface GooglePlaceAutocompleteRemoteDataStore {

    /**
     * The type is nullable, so callers may leave the place type out.
     */
    fun getPlaceAutocomplete(
        input: String,
        type: PlaceRequestEnterpriseType?
    ): y_2<PlaceAutocompleteEnterpriseModel>
}
