/*
 * Remote source that returns the whole PriteTroEnterpriseModel list and takes no arguments.
 */
package com.ixsatix.travel.enterprise.repository.suggestions

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

interface SuggestionRemoteDatastore {

    fun get(): Single<List<PriteTroEnterpriseModel>>

}
