// Stand-in (not app code): Google's OAuth 2.0 server for the app's Google calendar sign-in (AppAuth, with the
// endpoints R.string.googleAuthorizationEndpoint and R.string.googleTokenEndpoint that AppModule names), for
// BackendStub: the token endpoint (oauth2.googleapis.com/token) redeems an authorization code with its PKCE
// verifier for an access token, a refresh token and an ID token carrying the account's email, and a refresh
// token for a new access token. Its sign-in page is not rebuilt: [signInAtGoogle] plays the browser step.
package travelstub

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID
import java.util.WeakHashMap

const val GOOGLE_OAUTH = "oauth2.googleapis.com"

private class GoogleGrant(val email: String, val clientId: String, val redirectUri: String, val scope: String, val challenge: String?, val nonce: String?)
private class GoogleAccounts {
    val codes = HashMap<String, GoogleGrant>()
    val refreshTokens = HashMap<String, GoogleGrant>()
    val accessTokens = HashMap<String, String>() // access token -> email
    val subjects = HashMap<String, String>() // email -> the account's stable id
}
private val googleAccounts = WeakHashMap<BackendStub, GoogleAccounts>()
private fun BackendStub.google() = synchronized(googleAccounts) { googleAccounts.getOrPut(this) { GoogleAccounts() } }

/**
 * The browser step: [email] signs in on Google's page opened at [authorizeUrl] (the app's authorization
 * request) and allows the asked scopes; returns the redirect that the page sends the browser back to (code and state).
 */
fun BackendStub.signInAtGoogle(authorizeUrl: String, email: String): String {
    val q = form(authorizeUrl.substringAfter('?'))
    val code = "4/" + UUID.randomUUID()
    synchronized(this) {
        google().codes[code] = GoogleGrant(email, q.getValue("client_id"), q.getValue("redirect_uri"), q["scope"].orEmpty(), q["code_challenge"], q["nonce"])
    }
    return q.getValue("redirect_uri") + "?state=" + URLEncoder.encode(q["state"] ?: "", "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") +
        "&scope=" + URLEncoder.encode(q["scope"].orEmpty(), "UTF-8")
}

/** The Google account that [accessToken] was issued to, or null (as Google's APIs check a bearer token). */
fun BackendStub.googleAccountOf(accessToken: String?): String? = synchronized(this) { google().accessTokens[accessToken] }

internal fun BackendStub.googleAuthRoutes() {
    route("POST", GOOGLE_OAUTH, "token") { c -> googleToken(form(c.bodyText)) }
}

/** The token endpoint: grant_type authorization_code (with the PKCE verifier) or refresh_token. */
private fun BackendStub.googleToken(f: Map<String, String>): okhttp3.mockwebserver.MockResponse {
    val g = google()
    fun refuse(error: String, description: String) = json(400, JsonObject().apply {
        addProperty("error", error); addProperty("error_description", description)
    })
    fun access(grant: GoogleGrant) = UUID.randomUUID().toString().also { g.accessTokens[it] = grant.email }
    return when (f["grant_type"]) {
        "authorization_code" -> {
            val grant = g.codes.remove(f["code"]) ?: return refuse("invalid_grant", "Malformed auth code.")
            if (f["client_id"] != grant.clientId) return refuse("invalid_client", "The OAuth client was not found.")
            if (f["redirect_uri"] != grant.redirectUri) return refuse("redirect_uri_mismatch", "Bad Request")
            val verifier = f["code_verifier"]
            if (grant.challenge != null && (verifier == null ||
                    b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) != grant.challenge)) {
                return refuse("invalid_grant", "Invalid code verifier.")
            }
            val refresh = "1//" + UUID.randomUUID()
            g.refreshTokens[refresh] = grant
            val now = System.currentTimeMillis() / 1000
            val claims = JsonObject().apply {
                addProperty("iss", "https://accounts.google.com"); addProperty("azp", grant.clientId); addProperty("aud", grant.clientId)
                addProperty("sub", g.subjects.getOrPut(grant.email) { UUID.randomUUID().toString() })
                addProperty("email", grant.email); addProperty("email_verified", true)
                addProperty("iat", now); addProperty("exp", now + 3600)
                grant.nonce?.let { addProperty("nonce", it) }
            }
            json(200, JsonObject().apply {
                addProperty("access_token", access(grant)); addProperty("expires_in", 3599)
                addProperty("refresh_token", refresh); addProperty("scope", grant.scope); addProperty("token_type", "Bearer")
                addProperty("id_token", b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
                    b64.encodeToString(claims.toString().toByteArray()) + ".")
            })
        }
        "refresh_token" -> {
            val grant = g.refreshTokens[f["refresh_token"]] ?: return refuse("invalid_grant", "Token has been expired or revoked.")
            if (f["client_id"] != grant.clientId) return refuse("unauthorized_client", "Unauthorized")
            json(200, JsonObject().apply {
                addProperty("access_token", access(grant)); addProperty("expires_in", 3599)
                addProperty("scope", grant.scope); addProperty("token_type", "Bearer")
            })
        }
        else -> refuse("unsupported_grant_type", "Invalid grant_type: ${f["grant_type"]}")
    }
}
