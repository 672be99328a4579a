/*
 * Remote contract for place autocomplete on the given input text, with an optional request type
 * that callers may pass as null.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType


interface GooglePlaceAutocompleteRemoteDataStore {

    fun getPlaceAutocomplete(
        input: String,
        type: PlaceRequestEnterpriseType?
    ): Single<PlaceAutocompleteEnterpriseModel>
}
