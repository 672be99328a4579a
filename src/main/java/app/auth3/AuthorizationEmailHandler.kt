/*
 * Handles the token response for a refresh tied to a known email. It records the response in that
 * account's stored auth state and reads the state back. It then reports to the callback either the
 * new access token, "Unauthorized" or "Auth data incomplete".
 */
package app.auth3

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

class AuthorizationEmailHandler(
    val appAuth: GoogleAppAuthImpl,
    val email: String,
    val result: RefreshTokenCallback
) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(tokenReponse: TokenResponse?, authException: AuthorizationException?) = with(appAuth) {
        authStateManager.updateAfterTokenResponse(tokenReponse, authException, email)
        val accessToken = tokenReponse?.accessToken
        val authState = authStateManager.readState(email)

        // The check uses the stored state after the update, not the raw response. So a stored ID
        // token alone counts as logged in, yet still ends in "Auth data incomplete" when this
        // response carried no access token.
        val isLoggedIn = authState.authorizationException == null &&
                (authState.accessToken != null ||
                authState.idToken != null)

        when {
            !isLoggedIn -> {
                result.invoke(Result.failure(Throwable("Unauthorized")))
            }
            // The token must come from this response itself and be non-empty; a null or "" access
            // token falls through to the incomplete branch.
            accessToken != null && accessToken.isNotEmpty() -> {
                result.invoke(Result.success(AuthorizationResult(email, accessToken, null)))
            }
            else -> {
                result.invoke(Result.failure(Throwable ("Auth data incomplete")))
            }
        }
    }
}
