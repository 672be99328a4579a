package app.uber

import android.content.Context

/**
 * Keeps the app's Uber access token in private shared preferences under [key] (the Uber rides SDK's
 * token storage is not available here). UberLoginRemoteRepositoryImpl reports each refresh to it.
 */
open class UberTokenCallback(context: Context, private val key: String) : com.uber.sdk.core.auth.AccessTokenStorage {

    private val preferences = context.getSharedPreferences("uber_access_token", Context.MODE_PRIVATE)

    open fun onTokenSuccess(token: UberAccessToken) {
        preferences.edit()
            .putString(key, token.accessToken)
            .putString("$key.refresh", token.refreshToken)
            .putString("$key.type", token.tokenType)
            .putString("$key.scope", token.scope)
            .putLong("$key.expiresAt", System.currentTimeMillis() + token.expiresIn * 1000)
            .apply()
    }

    /** A failed refresh leaves no stale token behind. */
    open fun onTokenError() {
        preferences.edit().remove(key).remove("$key.refresh").remove("$key.expiresAt").apply()
    }

    /** The stored token, or null when none is stored or it has expired. */
    override fun getAccessToken(): String? =
        preferences.getString(key, null)?.takeIf { preferences.getLong("$key.expiresAt", 0) > System.currentTimeMillis() }
}
