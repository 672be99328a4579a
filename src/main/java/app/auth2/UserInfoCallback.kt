package app.auth2

import logging.Logger
import com.okta.oidc.RequestCallback
import com.okta.oidc.net.response.UserInfo
import com.okta.oidc.util.AuthorizationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Simply resumes a registered {@link Continuation} with an {@link AuthResult}.
 *
 * @param authClient The {@link OktaWebAuthManager} used to make the request.
 * @param continuation Resumed with the result of the flow.
 */
class UserInfoCallback(
    private val authClient: OktaWebAuthManager,
    private val continuation: Continuation<AuthResult>
) : RequestCallback<UserInfo, AuthorizationException> {

    /**
     * Success needs the preferred_username and sub claims as Strings plus a stored access token;
     * any one missing gives Failed.
     */
    override fun onSuccess(result: UserInfo) {
        val accessToken = authClient.webAuthClient.sessionClient.tokens.accessToken
        val email = result["preferred_username"] as? String
        val subId = result["sub"] as? String

        if (email == null || subId == null || accessToken == null) {
            continuation.resume(AuthResult.Failed)
        } else {
            continuation.resume(AuthResult.Success(email, subId, accessToken))
        }
    }

    override fun onError(msg: String?, error: AuthorizationException) {
        // Logs the error and always resumes with Failed.
        Logger.exception(error)
        continuation.resume(AuthResult.Failed)
    }
}
