package app.uber

import app.auth4.UberLoginResponse
import com.ixsatix.travel.enterprise.repository.uber.UberLoginRemoteRepository
import com.ixsatix.travel.remote.uber.UberService
import app.rx.operators.f
import app.rx.operators.r_2
import kq.UberTokenCallback
import lt.h_2
import nq.UberAccessToken
import ws.b

import javax.inject.Inject

class UberLoginRemoteRepositoryImpl @Inject constructor(
    private val uberService: UberService,
    private val uberClientSecret: String,
    private val uberClientId: String,
    val tokenCallback: UberTokenCallback
) : UberLoginRemoteRepository {

    /**
     * Uses the client credentials grant with only the ride_request.estimate scope, so the token
     * comes from the client id and secret alone, without a user login.
     */
    override fun refreshAccessToken(): b {
        val token = uberService.getToken(uberClientId,
            uberClientSecret,
            "client_credentials",
            "ride_request.estimate")
        // Hands the refreshed token to the callback
        val tokenHandled = h_2(token) { uberToken: UberLoginResponse ->
            tokenCallback.onTokenSuccess(
                UberAccessToken(
                    uberToken.expiresIn,
                    uberToken.scope,
                    uberToken.accessToken,
                    uberToken.refreshToken,
                    uberToken.tokenType
                )
            )
            f.d
        }
        // Reports a failed refresh to the callback
        return r_2(tokenHandled) {
            tokenCallback.onTokenError()
            f.d
        }
    }
}
