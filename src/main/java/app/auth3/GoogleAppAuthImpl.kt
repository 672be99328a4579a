package app.auth3

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import launcher.GoogleAuthResultHandler
import launcher.ExternalResultLauncher
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.NoClientAuthentication

/**
 * Drives the authorization flow through authService and authStateManager. It builds the browser
 * intent and the token refresh requests, and turns the returned ActivityResult into a handler
 * call.
 */
class GoogleAppAuthImpl(
    private val authService: AuthorizationService,
    val authStateManager: AuthStateManager,
    private val authorizationRequest: AuthorizationRequest
) : ExternalResultLauncher {

    /**
     * Forgets the stored state of this account. Any exception from clearState is returned as a
     * failed Result, not thrown, so callers handle errors through the Result.
     */
    override fun resolveUrl(email: String): Result<Unit> = try {
        authStateManager.clearState(email)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The browser intent (a custom tab pinned to the chosen browser when it supports one) wrapped
     * in AuthorizationManagementActivity with no completion or cancel intents, so handleResult
     * reads the outcome from the ActivityResult. With no browser, ActivityNotFoundException
     * reaches the caller.
     */
    override fun createIntent(): Intent = authService.getAuthorizationRequestIntent(authorizationRequest)

    override fun registerCallback(
        email: String,
        onRefreshToken: RefreshTokenCallback
    ) {
        with(authStateManager) {
            // A refresh needs the refresh token and the last authorization response of this
            // email; createTokenRefreshRequest throws IllegalStateException to the caller before
            // any request is built when either is missing.
            val state = readState(email)
            val refreshRequest = state.createTokenRefreshRequest()
            val emailHandler = AuthorizationEmailHandler(
                appAuth = this@GoogleAppAuthImpl,
                email = email,
                result = onRefreshToken
            )
            // With an unsupported client authentication method no refresh request is sent and
            // onRefreshToken fails with that exception; the stored state is left as it is.
            val clientAuth = try {
                state.clientAuthentication
            } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
                onRefreshToken(Result.failure(ex))
                return
            }
            authService.performTokenRequest(refreshRequest, clientAuth, emailHandler)
        }
    }

    /**
     * Any result code other than RESULT_OK is reported as "Authorization flow cancelled", whatever
     * the data holds.
     */
    override fun handleResult(activityResult: ActivityResult, handler: GoogleAuthResultHandler) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result must carry data here. Null data throws NullPointerException.
            // Malformed response or exception JSON becomes IllegalArgumentException.
            val data = activityResult.data!!
            val response: AuthorizationResponse? = AuthorizationResponse.fromIntent(data)
            // The exception extra is handed to the token handler together with the response. If
            // the response is absent, the handler gets this extra, or "AuthorizationResponse
            // null" when it is missing.
            val ex: AuthorizationException? = AuthorizationException.fromIntent(data)

            // Exchange the authorization code for tokens
            response?.let { resp ->
                authService.performTokenRequest(resp.createTokenExchangeRequest(), NoClientAuthentication.INSTANCE, AuthorizationResponseHandler(
                    appAuth = this@GoogleAppAuthImpl,
                    authResponse = resp,
                    authException = ex,
                    result = handler
                ))
            } ?: handler(Result.failure(ex ?: Throwable("AuthorizationResponse null")))
        } else {
            handler(Result.failure(Throwable("Authorization flow cancelled")))
        }
    }
}
