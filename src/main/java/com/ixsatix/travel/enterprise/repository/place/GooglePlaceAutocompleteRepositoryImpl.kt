package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType

import javax.inject.Inject

import ws.y_2

class GooglePlaceAutocompleteRepositoryImpl @Inject constructor(
    private val remoteDataStore: GooglePlaceAutocompleteRemoteDataStore
) : GooglePlaceAutocompleteRepository {

    override fun getPlaceAutocomplete(
        input: String,
        type: PlaceRequestEnterpriseType?
    ): y_2<PlaceAutocompleteEnterpriseModel> {
        // Passes the input and a possibly null type through unchanged. There is no local fallback,
        // so remote failures reach the caller.
        return remoteDataStore.getPlaceAutocomplete(input, type)
    }
}
