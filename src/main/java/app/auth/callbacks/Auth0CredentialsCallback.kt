package app.auth.callbacks

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import logging.Logger

class Auth0CredentialsCallback(val activity: Auth0LoginActivity) : Callback<Credentials, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        Logger.logError(error)
        activity.showSignInError()
    }

    override fun onSuccess(credentials: Credentials) {
        // Credentials go to the authenticator before the profile is requested.
        activity.authenticator.value.saveCredentials(credentials)
        val accessToken = credentials.accessToken

        // GET <domain>/userinfo with the access token as a Bearer token (and the account's client
        // info in the "Auth0-Client" header). The profile response goes to Auth0ProfileCallback,
        // which trades the access token with the backend, then navigates or shows the sign-in error.
        AuthenticationAPIClient(activity.account)
            .userInfo(accessToken)
            .start(Auth0ProfileCallback(activity, accessToken))
    }
}
