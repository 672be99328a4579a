/*
 * Repository contract for place autocomplete, with the same input and nullable type signature as
 * the remote datastore its implementation uses.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType


interface GooglePlaceAutocompleteRepository {

    fun getPlaceAutocomplete(
        input: String,
        type: PlaceRequestEnterpriseType?
    ): Single<PlaceAutocompleteEnterpriseModel>
}
