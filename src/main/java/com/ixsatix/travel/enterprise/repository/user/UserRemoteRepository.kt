package com.ixsatix.travel.enterprise.repository.user

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel

interface UserRemoteRepository {
    /**
     * The result combines the current home location with a list of suggested locations.
     */
    fun getHomeLocation(): Single<Pair<HomeLocationModel, List<HomeLocationSuggestionModel>>>
    fun postHomeLocation(homeLocation: HomeLocationModel): Completable
    /**
     * Sets the token and client id in one call; setRoadmapAccessToken replaces only the token.
     */
    fun setRoadmapCredentials(accessToken: String, clientId: String): Completable
    fun setRoadmapAccessToken(accessToken: String): Completable
    fun setMerchantId(merchantId: String): Completable

    /**
     * Immediate forms of the setters above: the value is applied at once (not on subscription)
     * and onDone runs after it.
     */
    fun putEmailAddress(email: String, onDone: () -> Unit)
    fun putMerchantId(merchantId: String, onDone: () -> Unit)
}
