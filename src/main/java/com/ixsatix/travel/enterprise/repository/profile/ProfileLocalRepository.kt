/*
 * Declares local operations on a stored home location and its suggestions: reading each, deleting
 * each separately, and a clear operation. getOldHomeLocation wraps its result in Optional so that
 * absence can be expressed.
 */
package com.ixsatix.travel.enterprise.repository.profile

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import java.util.Optional

interface ProfileLocalRepository {

    fun getOldHomeLocationSuggestions(): Single<List<HomeLocationSuggestionModel>>

    fun getOldHomeLocation(): Single<Optional<HomeLocationModel>>

    fun deleteOldHomeLocationSuggestions(): Completable

    fun deleteOldHomeLocation(): Completable

    fun clear(): Completable

}
