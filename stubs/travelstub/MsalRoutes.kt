// Stand-in (not app code): the directory service's side of the app's MSAL sign-ins (the Microsoft identity
// platform at login.microsoftonline.com that R.string.authenticationMSALAuthority and R.raw.msal_config
// name), for BackendStub: instance discovery, the v2.0 token endpoint with PKCE, and an ID token and
// client_info for a local user. Its login page is not rebuilt: [signInAtDirectory] plays the browser step.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID
import java.util.WeakHashMap

const val DIRECTORY = "login.microsoftonline.com"

private class DirectoryGrant(val email: String, val clientId: String, val redirectUri: String, val challenge: String?, val nonce: String?)
private class Directory {
    val tenant = UUID.randomUUID().toString()
    val codes = HashMap<String, DirectoryGrant>()
    val objectIds = HashMap<String, String>() // email -> the user's object id in the tenant
    val accessTokens = HashMap<String, String>() // access token -> email
    val disabled = HashSet<String>()
}
private val directories = WeakHashMap<BackendStub, Directory>()
private fun BackendStub.directory() = synchronized(directories) { directories.getOrPut(this) { Directory() } }

/**
 * The browser step: [email] signs in on the directory's page opened at [authorizeUrl] (the SDK's
 * authorize request); returns the redirect that the page sends the browser back to (code and state).
 */
fun BackendStub.signInAtDirectory(authorizeUrl: String, email: String): String {
    val q = form(authorizeUrl.substringAfter('?'))
    val code = UUID.randomUUID().toString()
    synchronized(this) { directory().codes[code] = DirectoryGrant(email, q.getValue("client_id"), q.getValue("redirect_uri"), q["code_challenge"], q["nonce"]) }
    return q.getValue("redirect_uri") + "?code=$code&state=" + URLEncoder.encode(q["state"] ?: "", "UTF-8")
}

/** The directory's administrator disables [email]'s account: no more tokens are issued for it. */
fun BackendStub.disableAtDirectory(email: String) = synchronized(this) { directory().disabled.add(email) }

/** The account that the directory issued [accessToken] to, or null (as a resource server would check it). */
fun BackendStub.directoryAccountOf(accessToken: String?): String? = synchronized(this) { directory().accessTokens[accessToken] }

/** Endpoints of the directory for the common authority that the SDK calls: instance discovery and token. */
internal fun BackendStub.msalRoutes() {
    val base = "https://$DIRECTORY"
    route("GET", DIRECTORY, "common/discovery/instance") { _ ->
        json(200, JsonObject().apply {
            addProperty("tenant_discovery_endpoint", "$base/common/v2.0/.well-known/openid-configuration")
            addProperty("api-version", "1.1")
            add("metadata", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("preferred_network", DIRECTORY); addProperty("preferred_cache", DIRECTORY)
                    add("aliases", JsonArray().apply { add(DIRECTORY) })
                })
            })
        })
    }
    route("POST", DIRECTORY, "common/oAuth2/v2.0/token") { c -> directoryToken(form(c.bodyText)) }
}

/** Authorization code (with its PKCE verifier) for an access token, a refresh token, an ID token and client_info. */
private fun BackendStub.directoryToken(f: Map<String, String>): okhttp3.mockwebserver.MockResponse {
    val d = directory()
    fun refuse(error: String, description: String) = json(400, JsonObject().apply {
        addProperty("error", error); addProperty("error_description", description)
    })
    val grant = d.codes.remove(f["code"]) ?: return refuse("invalid_grant", "unknown or used code")
    if (f["client_id"] != grant.clientId || f["redirect_uri"] != grant.redirectUri) return refuse("invalid_client", "client or redirect differs")
    val verifier = f["code_verifier"]
    if (grant.challenge != null && (verifier == null ||
            b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) != grant.challenge)) {
        return refuse("invalid_grant", "code_verifier does not match")
    }
    if (grant.email in d.disabled) return refuse("invalid_grant", "user account is disabled")
    val oid = d.objectIds.getOrPut(grant.email) { UUID.randomUUID().toString() }
    val now = System.currentTimeMillis() / 1000
    val claims = JsonObject().apply {
        addProperty("aud", grant.clientId); addProperty("iss", "https://$DIRECTORY/${d.tenant}/v2.0")
        addProperty("iat", now); addProperty("nbf", now); addProperty("exp", now + 3600)
        addProperty("name", grant.email.substringBefore('@')); addProperty("oid", oid); addProperty("sub", oid)
        addProperty("preferred_username", grant.email); addProperty("tid", d.tenant); addProperty("ver", "2.0")
        grant.nonce?.let { addProperty("nonce", it) }
    }
    val access = UUID.randomUUID().toString().also { d.accessTokens[it] = grant.email }
    val idToken = b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(claims.toString().toByteArray()) + "."
    return json(200, JsonObject().apply {
        addProperty("token_type", "Bearer"); addProperty("scope", f["scope"]?.split(' ')?.filter { it.startsWith("https://") }?.joinToString(" "))
        addProperty("expires_in", 3600); addProperty("ext_expires_in", 3600)
        addProperty("access_token", access); addProperty("refresh_token", UUID.randomUUID().toString())
        addProperty("id_token", idToken)
        addProperty("client_info", b64.encodeToString("""{"uid":"$oid","utid":"${d.tenant}"}""".toByteArray()))
    })
}
