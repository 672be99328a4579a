// Stand-in (not app code): the identity provider's service side of the app's SSO sign-ins (the OpenID
// Connect server at login.travelhub.example that R.string.authenticationOKTAIssuer and R.string.auth0Domain
// name), for BackendStub. Its login page is not rebuilt: [signInAtIdentityProvider] plays the browser step.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID
import java.util.WeakHashMap

const val IDENTITY_PROVIDER = "login.travelhub.example"

private class Grant(val email: String, val clientId: String, val redirectUri: String, val nonce: String?, val challenge: String?, val issuer: String)
private class Provider {
    val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val codes = HashMap<String, Grant>()
    val accessTokens = HashMap<String, String>() // access token -> email
    val deactivated = HashSet<String>()
}
private val providers = WeakHashMap<BackendStub, Provider>()
private fun BackendStub.provider() = synchronized(providers) { providers.getOrPut(this) { Provider() } }

/** Base64url without padding, as tokens and PKCE challenges use it. */
internal val b64: Base64.Encoder = Base64.getUrlEncoder().withoutPadding()
/** A form-encoded body or query string as its names and values. */
internal fun form(body: String) = body.split('&').filter { it.contains('=') }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

/**
 * The browser step: [email] signs in on the provider's page opened at [authorizeUrl] (the SDK's
 * authorize request); returns the redirect that the provider sends the browser back to (code and state).
 */
fun BackendStub.signInAtIdentityProvider(authorizeUrl: String, email: String): String {
    val q = form(authorizeUrl.substringAfter('?'))
    val redirect = q.getValue("redirect_uri")
    val issuer = "https://$IDENTITY_PROVIDER" + authorizeUrl.substringAfter(IDENTITY_PROVIDER).substringBefore('?')
        .substringBeforeLast("/v1/authorize").substringBeforeLast("/authorize").ifEmpty { "/" }
    val code = UUID.randomUUID().toString()
    synchronized(this) { provider().codes[code] = Grant(email, q.getValue("client_id"), redirect, q["nonce"], q["code_challenge"], issuer) }
    return redirect + (if ('?' in redirect) "&" else "?") + "code=$code&state=" + java.net.URLEncoder.encode(q["state"] ?: "", "UTF-8")
}

/** The provider deactivates [email]'s account: its profile is no longer given to any token. */
fun BackendStub.deactivateAtIdentityProvider(email: String) = synchronized(this) { provider().deactivated.add(email) }

/** The account that the provider issued [accessToken] to, or null when unknown or deactivated (as a resource server would check it). */
internal fun BackendStub.identityProviderAccountOf(accessToken: String?): String? =
    synchronized(this) { provider().accessTokens[accessToken]?.takeIf { it !in provider().deactivated } }

/** Endpoints of the provider: Okta's under oauth2/default (discovery, token, userinfo, keys), Auth0's at the root. */
internal fun BackendStub.signInRoutes() {
    val okta = "https://$IDENTITY_PROVIDER/oauth2/default"
    route("GET", IDENTITY_PROVIDER, "oauth2/default/.well-known/openid-configuration") { _ ->
        json(200, JsonObject().apply {
            addProperty("issuer", okta)
            addProperty("authorization_endpoint", "$okta/v1/authorize")
            addProperty("token_endpoint", "$okta/v1/token")
            addProperty("userinfo_endpoint", "$okta/v1/userinfo")
            addProperty("jwks_uri", "$okta/v1/keys")
            addProperty("registration_endpoint", "$okta/v1/clients")
            addProperty("end_session_endpoint", "$okta/v1/logout")
            addProperty("revocation_endpoint", "$okta/v1/revoke")
            addProperty("introspection_endpoint", "$okta/v1/introspect")
            add("id_token_signing_alg_values_supported", JsonArray().apply { add("RS256") })
        })
    }
    route("POST", IDENTITY_PROVIDER, "oauth2/default/v1/token") { c -> token(c) }
    route("POST", IDENTITY_PROVIDER, "oauth/token") { c -> token(c) }
    route("GET", IDENTITY_PROVIDER, "oauth2/default/v1/userinfo") { c -> userInfo(c) }
    route("POST", IDENTITY_PROVIDER, "oauth2/default/v1/userinfo") { c -> userInfo(c) }
    route("GET", IDENTITY_PROVIDER, "userinfo") { c -> userInfo(c) }
    route("GET", IDENTITY_PROVIDER, "oauth2/default/v1/keys") { _ -> json(200, jwks()) }
    route("GET", IDENTITY_PROVIDER, ".well-known/jwks.json") { _ -> json(200, jwks()) }
}

/** Authorization code (with its PKCE verifier) for tokens: an access token and an RS256-signed ID token. */
private fun BackendStub.token(c: BackendStub.Call): okhttp3.mockwebserver.MockResponse {
    val f = if (c.bodyText.trim().startsWith("{")) c.body().asJsonObject.entrySet().associate { it.key to it.value.asString } else form(c.bodyText)
    val p = provider()
    val grant = p.codes.remove(f["code"]) ?: throw BackendStub.Status(400, "invalid_grant")
    if (f["client_id"] != grant.clientId || f["redirect_uri"] != grant.redirectUri) throw BackendStub.Status(400, "invalid_client")
    val verifier = f["code_verifier"]
    if (grant.challenge != null && (verifier == null ||
            b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) != grant.challenge)) {
        throw BackendStub.Status(400, "invalid_grant: code_verifier")
    }
    val access = UUID.randomUUID().toString()
    p.accessTokens[access] = grant.email
    val now = System.currentTimeMillis() / 1000
    val claims = JsonObject().apply {
        addProperty("iss", grant.issuer); addProperty("sub", "idp|" + grant.email); addProperty("aud", grant.clientId)
        addProperty("iat", now); addProperty("exp", now + 3600); addProperty("email", grant.email)
        addProperty("preferred_username", grant.email); grant.nonce?.let { addProperty("nonce", it) }
    }
    val header = b64.encodeToString("""{"alg":"RS256","typ":"JWT","kid":"k1"}""".toByteArray())
    val signed = header + "." + b64.encodeToString(claims.toString().toByteArray())
    val signature = Signature.getInstance("SHA256withRSA").apply { initSign(p.keys.private); update(signed.toByteArray()) }.sign()
    return json(200, JsonObject().apply {
        addProperty("access_token", access); addProperty("token_type", "Bearer"); addProperty("expires_in", 3600)
        addProperty("scope", f["scope"] ?: "openid profile email"); addProperty("id_token", signed + "." + b64.encodeToString(signature))
    })
}

private fun BackendStub.userInfo(c: BackendStub.Call): okhttp3.mockwebserver.MockResponse {
    val email = provider().accessTokens[c.request.getHeader("Authorization")?.substringAfter("Bearer ")?.trim()]
        ?: throw BackendStub.Status(401, "invalid_token")
    if (email in provider().deactivated) throw BackendStub.Status(401, "invalid_token: account deactivated")
    return json(200, JsonObject().apply {
        addProperty("sub", "idp|$email"); addProperty("email", email); addProperty("preferred_username", email)
        addProperty("name", email.substringBefore('@'))
    })
}

private fun BackendStub.jwks() = JsonObject().apply {
    val key = provider().keys.public as RSAPublicKey
    fun unsigned(n: java.math.BigInteger) = n.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
    add("keys", JsonArray().apply {
        add(JsonObject().apply {
            addProperty("kty", "RSA"); addProperty("kid", "k1"); addProperty("use", "sig"); addProperty("alg", "RS256")
            addProperty("n", b64.encodeToString(unsigned(key.modulus))); addProperty("e", b64.encodeToString(unsigned(key.publicExponent)))
        })
    })
}
