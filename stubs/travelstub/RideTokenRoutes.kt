// Stand-in (not app code): the ride service's OAuth token endpoint (UberService.getToken, https://login.uber.com/),
// which the app calls with its client credentials to refresh the ride-price access token.
package travelstub

import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap
import okhttp3.HttpUrl

private val clientStore = WeakHashMap<BackendStub, MutableMap<String, String>>()
private val tokenStore = WeakHashMap<BackendStub, MutableList<String>>()

/** The ride service's registered client applications: client id -> client secret. */
val BackendStub.rideClients: MutableMap<String, String> get() = synchronized(clientStore) { clientStore.getOrPut(this) { LinkedHashMap() } }

/** The access tokens the ride service issued, in order. */
val BackendStub.rideTokens: MutableList<String> get() = synchronized(tokenStore) { tokenStore.getOrPut(this) { ArrayList() } }

internal fun BackendStub.rideTokenRoutes() {
    // POST oauth/v2/token, form fields client_id, client_secret, grant_type, scope; answers UberLoginResponse
    route("POST", "login.uber.com", "oauth/v2/token") { c ->
        val form = HttpUrl.Builder().scheme("http").host("form").encodedQuery(c.bodyText).build()
        if (form.queryParameter("grant_type") != "client_credentials") throw BackendStub.Status(400, "unsupported_grant_type")
        val id = form.queryParameter("client_id")
        if (id == null || rideClients[id] != form.queryParameter("client_secret")) throw BackendStub.Status(401, "invalid_client")
        val token = UUID.randomUUID().toString().also { rideTokens.add(it) }
        json(200, JsonObject().apply {
            addProperty("access_token", token)
            addProperty("expires_in", 2592000)
            addProperty("token_type", "Bearer")
            addProperty("scope", form.queryParameter("scope").orEmpty())
            addProperty("refresh_token", UUID.randomUUID().toString())
        })
    }
}
