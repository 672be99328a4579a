/*
 * Works on a LocalDataStoreImpl's fields through with(receiver). Sign-outs are interleaved with
 * the wipe: Okta revocation, cache eviction, MSAL sign-out, cache directory deletion, Auth0
 * credential clearing, then the databases. The Okta and MSAL steps only start requests whose
 * results arrive in LogoutRequestCallback and MsalSignOutListener, so the tables are cleared
 * without waiting for them.
 */
package app.storage

import io.reactivex.Completable
import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.emburse.allianz.travel.R
import com.microsoft.identity.client.PublicClientApplication
import com.okta.oidc.clients.BaseAuth
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.util.AuthorizationException
import java.io.IOException
import com.okta.oidc.clients.web.WebAuthClient
import java.util.concurrent.Callable

// Signs out of every enabled identity provider, then wipes the caches and all local databases.
class LogoutCleanupCallable(val receiver: LocalDataStoreImpl) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        with(receiver) {
            val webAuthClient: WebAuthClient = webAuthClient
            val appContext: Context = context

            // Reads the stored tokens and asks for the access token to be revoked;
            // LogoutRequestCallback clears the session whether revocation succeeds or fails. An
            // AuthorizationException is swallowed so logout continues.
            if (appContext.resources.getBoolean(R.bool.authenticationOKTAEnabled)) {
                try {
                    val sessionClient = webAuthClient.sessionClient
                    val tokens = sessionClient.getTokens()
                    (webAuthClient.sessionClient).revokeToken(
                            tokens.getAccessToken(),
                            LogoutRequestCallback(this)
                    )
                } catch (e: AuthorizationException) {}
            }

            cache.evictAll()

            if (appContext.getResources().getBoolean(R.bool.authenticationMSALEnabled)) {
                // Creating the single-account client is itself asynchronous; sign-out happens in
                // MsalSignOutListener.onCreated once the client exists.
                PublicClientApplication.createSingleAccountPublicClientApplication(
                        appContext,
                        R.raw.msal_config,
                        MsalSignOutListener()
                )
            }
            // Any failure deleting the cache directory is ignored so the remaining steps still
            // run.
            try {
                LocalDataStoreImpl.deleteRecursively(appContext.cacheDir)
            } catch (exception: Exception) {}

            if (appContext.getResources().getBoolean(R.bool.authenticationAuth0Enabled)) {
                val clientId = appContext.getString(R.string.auth0ClientId)
                val domain = appContext.getString(R.string.auth0Domain)
                val auth0 = Auth0(clientId, domain)
                SecureCredentialsManager(
                        appContext,
                        AuthenticationAPIClient(auth0),
                        SharedPreferencesStorage(appContext)
                ).clearCredentials()
            }
            // These clears run in order on the calling thread; an exception from any of them skips
            // the rest and propagates out of call.
            actionableDatabase.clearAllTables()
            currencyDatabase.clearAllTables()
            surveyDatabase.clearAllTables()
            tripsDatabase.clearAllTables()
            profileDatabase.clearAllTables()
            homeLocationSuggestionsDatabase.clearAllTables()
            userDatabase.clearAllTables()
            suggestionsDatabase.clearAllTables()
            zenroVioDatabase.clearAllTables()
            placesDatabase.clearAllTables()
            contextualTipDatabase.clearAllTables()
            promotionDatabase.clearAllTables()
            publicTransportDatabase.clearAllTables()
            recentLocationSearchesDataBase.clearAllTables()
            userPreferencesDatabase.clearAllTables()
            genericDatabase.clearAllTables()
            appConfigDatabase.clearAllTables()
            syneTorDatabase.clearAllTables()
            placeCategoryFilterDatabase.clearAllTables()
            emburseAnalyticsDatabase.clearAllTables()
        }
        // This Completable is already complete; none of the work above is deferred to it.
        return Completable.complete()
    }
}
