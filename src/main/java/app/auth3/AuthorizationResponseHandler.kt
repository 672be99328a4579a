/*
 * Completes an interactive authorization once the code-for-token exchange returns. The email claim
 * of the ID token becomes the key for the stored state. The original authorization response and
 * its exception are merged into that state and saved, then the token response is applied under the
 * same key. The callback gets the email and access token. If the email, access token or refresh
 * token is missing, any stored state for a known email is cleared and the callback fails.
 */
package app.auth3

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import launcher.GoogleAuthResultHandler
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

internal class AuthorizationResponseHandler(
    val appAuth: GoogleAppAuthImpl,
    val authResponse: AuthorizationResponse?,
    val authException: AuthorizationException?,
    val result: GoogleAuthResultHandler
) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(tokenReponse: TokenResponse?, authException: AuthorizationException?) = with(appAuth) {
        if (tokenReponse != null) {
            // Despite its name, this holds the ID token string; it only gates whether the ID token
            // is parsed below.
            val accessToken = tokenReponse.idToken
            // A throwaway AuthState is used just to parse the ID token claims; it is never written
            // anywhere.
            val idToken = accessToken?.let { AuthState().apply { update(tokenReponse, null) }.parsedIdToken }
            // A missing claim or a non-string claim both give null, which sends the flow to the
            // failure branch.
            val userId: String? = idToken?.additionalClaims?.get("email") as? String
            val accountId = tokenReponse.accessToken.orEmpty()
            val credentialsId = tokenReponse.refreshToken.orEmpty()

            if (!userId.isNullOrEmpty() && accountId.isNotEmpty() && credentialsId.isNotEmpty()) {
                val authState = authStateManager.readState(userId)

                // The qualified reference picks the constructor's exception from the authorization
                // step, because the callback parameter of the same name shadows it.
                authState.update(
                    authResponse,
                    this@AuthorizationResponseHandler.authException
                )

                // The authorization response is persisted first, so the token update below lands
                // on a state that already holds it.
                authStateManager.writeState(authState, userId)
                // Here the unqualified authException is the callback parameter, the error from the
                // token exchange.
                authStateManager.updateAfterTokenResponse(tokenReponse, authException, userId)

                result.invoke(Result.success(AuthorizationResult(userId, accountId, null)))
            } else {
                // State can only be cleared when an email was read; with no email there is no key
                // to clear.
                if (userId != null) {
                    authStateManager.clearState(userId)
                }
                result.invoke(Result.failure(Throwable ("Auth data incomplete")))
            }
        } else {
            result.invoke(Result.failure(Throwable ("TokenResponse null")))
        }
    }
}
