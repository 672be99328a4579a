/*
 * Fulfils autocomplete requests solely through the injected remote datastore, passing the input
 * text and nullable type through unchanged, so results and errors come straight from it.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType

import javax.inject.Inject


class GooglePlaceAutocompleteRepositoryImpl @Inject constructor(
    private val remoteDataStore: GooglePlaceAutocompleteRemoteDataStore
) : GooglePlaceAutocompleteRepository {

    override fun getPlaceAutocomplete(
        input: String,
        type: PlaceRequestEnterpriseType?
    ): Single<PlaceAutocompleteEnterpriseModel> {
        return remoteDataStore.getPlaceAutocomplete(input, type)
    }
}
