/*
 * Models a signed-in session as a sealed type whose V1 case carries the user's identity, merchant
 * id, optional access tokens and home location.
 */
package app.data

import com.ixsatix.travel.enterprise.model.HomeLocationModel

sealed class AuthSession {

    data class V1(
            val id: String,
            val displayName: String?,
            val homeLocation: HomeLocationModel?,
            val merchantId: String,
            val roadmapAccessToken: String?,
            val adalAccessToken: String?,
            val email: String
    ) : AuthSession()
}
