/*
 * Turns MSAL's sign-in callback into a single AuthResult passed to a Kotlin lambda. Cancel becomes
 * Cancelled, any error becomes Failed and the exception is dropped. On success the account is
 * first stored on the AuthManager, then the access token and email are sent.
 */
package auth2

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

class AuthCallback(
    private val authManager: AuthManager,
    private val callback: (AuthResult) -> Unit,
) : AuthenticationCallback {

    override fun onCancel() {
        callback.invoke(AuthResult.Cancelled)
    }

    override fun onError(exception: MsalException) {
        callback.invoke(AuthResult.Failed)
    }

    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        authManager.account = authenticationResult.account
        val token: String = authenticationResult.accessToken
        // The email is null when there are no claims or the preferred_username claim is not a
        // string.
        val email = authenticationResult.account.claims?.get("preferred_username") as? String
        callback.invoke(AuthResult.Success(token, email))
    }
}
