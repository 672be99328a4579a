package com.ixsatix.travel.enterprise.repository.user

import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import ws.b
import ws.y_2
import zt.j_2

interface UserRemoteRepository {
    /**
     * The result combines the current home location with a list of suggested locations.
     */
    fun getHomeLocation(): y_2<j_2<HomeLocationModel, List<HomeLocationSuggestionModel>>>
    fun postHomeLocation(homeLocation: HomeLocationModel): b
    /**
     * Sets the token and client id in one call; setRoadmapAccessToken replaces only the token.
     */
    fun setRoadmapCredentials(accessToken: String, clientId: String): b
    fun setRoadmapAccessToken(accessToken: String): b
    fun setMerchantId(merchantId: String): b
}
