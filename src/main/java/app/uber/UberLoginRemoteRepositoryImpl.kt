/*
 * Refreshes the Uber access token with a client-credentials request and reports the outcome only
 * through the token callback.
 */
package app.uber

import app.auth4.UberLoginResponse
import com.ixsatix.travel.enterprise.repository.uber.UberLoginRemoteRepository
import com.ixsatix.travel.remote.uber.UberService
import io.reactivex.Completable

import javax.inject.Inject

class UberLoginRemoteRepositoryImpl @Inject constructor(
    private val uberService: UberService,
    private val uberClientSecret: String,
    private val uberClientId: String,
    val tokenCallback: UberTokenCallback
) : UberLoginRemoteRepository {

    /**
     * The returned Completable completes on both success and failure, because each outcome goes to
     * tokenCallback rather than to the subscriber.
     */
    override fun refreshAccessToken(): Completable {
        val token = uberService.getToken(uberClientId,
            uberClientSecret,
            "client_credentials",
            "ride_request.estimate")
        // Hands the refreshed token to the callback
        val tokenHandled = token.flatMapCompletable { uberToken: UberLoginResponse ->
            tokenCallback.onTokenSuccess(
                UberAccessToken(
                    uberToken.expiresIn,
                    uberToken.scope,
                    uberToken.accessToken,
                    uberToken.refreshToken,
                    uberToken.tokenType
                )
            )
            // Completing right after the callback tells subscribers only that the refresh attempt
            // ended.
            Completable.complete()
        }
        // Reports a failed refresh to the callback
        return tokenHandled.onErrorResumeNext {
            // onErrorResumeNext also catches exceptions thrown by onTokenSuccess, so a failing
            // success handler leads to onTokenError as well.
            tokenCallback.onTokenError()
            Completable.complete()
        }
    }
}
