package app.auth3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import calendar.account.GoogleAuthResultHandler
import errors.AuthResultException
import gv.g_2
import gv.q_2
import gv.r_2
import launcher.ExternalResultLauncher
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.b
import net.openid.appauth.c
import net.openid.appauth.d_2
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Drives the authorization flow through authService and authStateManager. It builds the browser
 * intent and the token refresh requests, and turns the returned ActivityResult into a handler
 * call.
 */
class GoogleAppAuthImpl(
    private val authService: d_2,
    private val authStateManager: AuthStateManager,
    private val authorizationRequest: g_2
) : ExternalResultLauncher {

    /**
     * Any exception from authStateManager.c is returned as a failed Result, not thrown, so callers
     * handle errors through the Result.
     */
    override fun resolveUrl(email: String): Result<Unit> = try {
        authStateManager.c(email)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override fun createIntent(): Intent = with(authService) {
        // Wait briefly for the custom tabs service connection
        val connectionLatch = c_3.c
        try {
            // Blocks for at most one second and ignores whether the latch reached zero. A slow
            // connection leaves the client below null, and the tab is then built without a
            // session.
            connectionLatch.await(1L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            jv.a_2.b().c(4, null, "Interrupted while waiting for browser connection")
            connectionLatch.countDown()
        }
        val customTabsClient: CustomTabsClient? = c_3.b.get()
        // A null session is accepted by CustomTabsIntent.Builder, so a missing client or session
        // does not stop the flow.
        val customTabsSession: CustomTabsSession? = if (customTabsClient != null) {
            customTabsClient.newSession(null) ?: run {
                jv.a_2.b().c(5, null, "Failed to create custom tabs session through custom tabs client")
                null
            }
        } else null
        val intentBuilder = CustomTabsIntent.Builder(customTabsSession).build()

        // With no browser to use, the flow cannot start, and ActivityNotFoundException reaches the
        // caller.
        val browser = d ?: throw ActivityNotFoundException()
        val uri = authorizationRequest.d()
        val useCustomTab = browser.d
        // Both branches are pinned to the same browser package by setPackage. Only the intent kind
        // depends on browser.d.
        val intent: Intent = if (useCustomTab) {
            intentBuilder.intent
        } else {
            Intent("android.intent.action.VIEW")
        }
        intent.setPackage(browser.a)
        intent.setData(uri)
        jv.a_2.a("Using %s as browser for auth, custom tab = %s", intent.`package`, useCustomTab.toString())

        // The browser intent travels inside AuthorizationManagementActivity. Completion and cancel
        // intents are null, so handleResult reads the outcome from the ActivityResult.
        val manageIntentBuilder = Intent(a, AuthorizationManagementActivity::class.java).apply {
            putExtra("authIntent", intent)
            putExtra("authRequest", authorizationRequest.a())
            putExtra("authRequestType", "authorization")
            putExtra("completeIntent", null as Parcelable?)
            putExtra("cancelIntent", null as Parcelable?)
        }
        manageIntentBuilder
    }

    override fun registerCallback(
        email: String,
        onRefreshToken: RefreshTokenCallback
    ) {
        with(authStateManager) {
            // A refresh needs both state.a and state.d for this email. If either is missing,
            // IllegalStateException is thrown to the caller before any request is built.
            val state = a(email)
            val additionalParameters: Map<String, String> = Collections.emptyMap()
            if (state.a == null) {
                throw IllegalStateException("No refresh token available for refresh request")
            }
            val lastAuthorizationResponse = state.d
                ?: throw IllegalStateException("No authorization configuration available for refresh request")
            val lastRequest: g_2 = lastAuthorizationResponse.a
            // The refresh request reuses two fields of the last authorization request instead of
            // taking new ones.
            val refreshRequestBuilder = net.openid.appauth.g_2.a_2(lastRequest.a, lastRequest.b_4)
            r_2.b("refresh_token", "grantType cannot be null or empty")
            refreshRequestBuilder.d = "refresh_token"
            refreshRequestBuilder.f = null
            val refreshToken = state.a
            if (refreshToken != null) {
                r_2.b(refreshToken, "refresh token cannot be empty if defined")
            }
            refreshRequestBuilder.h = refreshToken
            refreshRequestBuilder.j = gv.a_2.b(additionalParameters, net.openid.appauth.g_2.k)
            val refreshRequest: net.openid.appauth.g_2 = refreshRequestBuilder.a()
            val emailHandler = AuthorizationEmailHandler(
                email = email,
                onRefreshToken = onRefreshToken,
                authorizationResultFactory = this@GoogleAppAuthImpl
            )
            // If this throws net.openid.appauth.e.a_2, no refresh request is sent and
            // onRefreshToken is never invoked.
            val clientAuth = try {
                a(email).a()
            } catch (ex: net.openid.appauth.e.a_2) {
                return
            }
            authService.a(refreshRequest, clientAuth, emailHandler)
        }
    }

    /**
     * Any result code other than RESULT_OK is reported as "Authorization flow cancelled", whatever
     * the data holds.
     */
    override fun handleResult(activityResult: ActivityResult, handler: GoogleAuthResultHandler) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            try {
                // Extract Response and Exception
                val response: c? = activityResult.data?.let { intent ->
                    if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                        try {
                            // Malformed response JSON becomes IllegalArgumentException. Only
                            // AuthResultException is caught below, so this propagates out of
                            // handleResult.
                            c.d(JSONObject(intent.getStringExtra("net.openid.appauth.AuthorizationResponse")))
                        } catch (jsonEx: JSONException) {
                            throw IllegalArgumentException("Intent contains malformed auth response", jsonEx)
                        }
                    } else {
                        null
                    }
                }
                // A RESULT_OK result must carry data here. Null data throws NullPointerException,
                // and that escapes the catch below.
                val exceptionIntent = activityResult.data!!
                // The exception extra is handed to the token handler together with the response.
                // If the response is absent, the handler gets "AuthorizationResponse null" even
                // when this extra is present.
                val ex: b? = if (exceptionIntent.hasExtra("net.openid.appauth.AuthorizationException")) {
                    try {
                        val json = exceptionIntent.getStringExtra("net.openid.appauth.AuthorizationException")
                        r_2.b(json, "jsonStr cannot be null or empty")
                        b.e(JSONObject(json))
                    } catch (jsonEx: JSONException) {
                        throw IllegalArgumentException("Intent contains malformed exception data", jsonEx)
                    }
                } else {
                    null
                }

                // Exchange the authorization code for tokens
                response?.let { resp ->
                    authService.a(resp.c(), q_2.a, AuthorizationResponseHandler(
                        authorizationResponse = resp,
                        ex = ex,
                        onMainTokenResult = handler,
                        authorizationResultFactory = this@GoogleAppAuthImpl
                    ))
                } ?: handler(Result.failure(Throwable("AuthorizationResponse null")))
            } catch (throwable: AuthResultException) {
                // Only AuthResultException is converted into a failure; any other exception
                // propagates.
                handler(Result.failure(throwable))
            }
        } else {
            handler(Result.failure(Throwable("Authorization flow cancelled")))
        }
    }
}
