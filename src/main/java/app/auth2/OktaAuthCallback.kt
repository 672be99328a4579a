/*
 * Bridges the Okta web sign-in callback to a suspended caller. Each handled status, the cancel
 * path and the error path resume the continuation once with an AuthResult. The exception is
 * AUTHORIZED, which passes the same continuation on to UserInfoCallback, so the caller gets its
 * result only after the profile request ends.
 */
package app.auth2

import logging.Logger
import com.okta.oidc.AuthorizationStatus
import com.okta.oidc.AuthorizationStatus.AUTHORIZED
import com.okta.oidc.AuthorizationStatus.CANCELED
import com.okta.oidc.AuthorizationStatus.EMAIL_VERIFICATION_AUTHENTICATED
import com.okta.oidc.AuthorizationStatus.EMAIL_VERIFICATION_UNAUTHENTICATED
import com.okta.oidc.AuthorizationStatus.ERROR
import com.okta.oidc.AuthorizationStatus.SIGNED_OUT
import com.okta.oidc.ResultCallback
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.util.AuthorizationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a registered {@link Continuation} with an {@link AuthResult}, loading the user profile first when authorized.
 *
 * @param authClient The {@link OktaWebAuthManager} used to make the request.
 * @param continuation Resumed with the result of the flow.
 */
class OktaAuthCallback(
    private val authClient: OktaWebAuthManager,
    private val continuation: Continuation<AuthResult>
) : ResultCallback<AuthorizationStatus, AuthorizationException> {

    override fun onSuccess(status: AuthorizationStatus) {
        when(status) {
            // The continuation is not resumed here, because a Continuation may be resumed only
            // once; UserInfoCallback resumes it with Success or Failed.
            AUTHORIZED -> {
                (authClient.webAuthClient.sessionClient as SessionClient).getUserProfile(
                    UserInfoCallback(authClient, continuation)
                )
            }
            ERROR -> continuation.resume(AuthResult.Failed)
            CANCELED -> continuation.resume(AuthResult.Cancelled)
            // Signed-out and both email-verification statuses count as failures, not as
            // cancellation.
            SIGNED_OUT -> continuation.resume(AuthResult.Failed)
            EMAIL_VERIFICATION_AUTHENTICATED -> continuation.resume(AuthResult.Failed)
            EMAIL_VERIFICATION_UNAUTHENTICATED -> continuation.resume(AuthResult.Failed)
        }
    }

    override fun onCancel() {
        Logger.log("Okta auth cancelled")
        continuation.resume(AuthResult.Cancelled)
    }

    override fun onError(msg: String?, error: AuthorizationException?) {
        Logger.error("Okta auth error: $msg $error")
        continuation.resume(
            if (error == AuthorizationException.GeneralErrors.NO_BROWSER_FOUND) {
                AuthResult.NoBrowserError
            } else {
                AuthResult.Failed
            }
        )
    }
}
