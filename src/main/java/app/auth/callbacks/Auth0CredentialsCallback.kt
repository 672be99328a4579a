package app.auth.callbacks

import com.auth0.android.request.internal.f
import com.auth0.android.request.internal.g_2
import com.auth0.android.request.internal.k_2
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl

class Auth0CredentialsCallback(val activity: Auth0LoginActivity) : l.a_2<o.a_2, j.c> {
    override fun a(error: j.c) {
        Logger.logError(error)
        activity.showSignInError()
    }

    override fun onSuccess(credentials: o.a_2) {
        // Credentials go to the authenticator before the profile is requested.
        activity.authenticator.value.c(credentials)
        val accessToken = credentials.a()

        val account = activity.account
        val gson = g_2.a
        val mapAdapter = f(gson.getAdapter(com.auth0.android.request.internal.e()))
        val errorAdapter = j.a_2(mapAdapter)
        val factory = k_2(account.d, errorAdapter)
        val clientInfo = account.c.b
        // Every request built by this factory carries the account's client info in the
        // "Auth0-Client" header.
        factory.c_3.put("Auth0-Client", clientInfo)

        // Appends a "userinfo" path segment to the account's base URL.
        val url = account.b().toHttpUrl().newBuilder().addPathSegment("userinfo").build()
        val profileAdapter = f(o.c::class.java, gson)
        val request = factory.a(n.c.b.a, url.toString(), profileAdapter, factory.b)
        // The access token is sent as a Bearer token in the Authorization header.
        request.a("Authorization", "Bearer $accessToken")
        // The profile response goes to Auth0ProfileCallback, which either navigates or shows the
        // sign-in error.
        request.d(Auth0ProfileCallback(activity))
    }
}
