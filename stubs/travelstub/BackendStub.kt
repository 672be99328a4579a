// Stand-in (not app code): BackendStub, a working in-memory replacement of the app's backend servers
// on a loopback port, for runs and tests. See the class comment below.
package travelstub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * BackendStub: a small working replacement of the app's own backend (https://api.travelhub.example/
 * and the *.travelapi.example services that RoadmapService and EmburseService call), for
 * runs and tests where the real servers can't be had. Not part of the app.
 *
 * An HTTP server (okhttp3 MockWebServer with a Dispatcher) on a free loopback port, with all state
 * in memory. Start it, then set the app's one setting, the Java system property
 * "travel.backend.url" (RemoteModule.BACKEND_URL_PROPERTY), to [baseUrl]: the app's clients then
 * send https://HOST/PATH to {baseUrl}HOST/PATH (app.network.BackendRedirectInterceptor), and this
 * dispatcher routes on HOST, method and PATH. Request and response bodies are the JSON shapes of the
 * app's Retrofit interfaces and models (Gson names).
 *
 * It does the work of each endpoint: sign-in issues tokens that later calls must carry ("Authorization:
 * Alfred Token=..."), the code sent by the email-code request (kept in [outbox]) is the one that
 * verifies, posted items get ids and come back from later reads, deletes delete. Other parts add
 * their endpoints with [route].
 */
class BackendStub : Dispatcher() {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val server = MockWebServer()
    private val random = SecureRandom()

    /** Every request received, in order (method, host, path, query, body). */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    /** Mails the backend "sent": the email-code requests, with their codes. */
    val outbox: MutableList<Mail> = CopyOnWriteArrayList()

    /** The vendor analytics events received (messagingmetrics), in order. */
    val analyticsEvents: MutableList<JsonObject> = CopyOnWriteArrayList()

    data class Received(val method: String, val host: String, val path: String, val query: String?, val body: String)
    data class Mail(val to: String, val merchantId: String, val code: String)

    /** One traveller account. All per-user data lives here. */
    class User(val id: String, val email: String, val merchantId: String) {
        val ralvaVio: String = UUID.randomUUID().toString()
        var preferences: JsonElement = JsonParser.parseString("""{"cuisines":[],"dietaryPreferences":[]}""")
        var homeLocation: JsonObject? = null
        val travellerTokens = JsonArray()
        val messages = LinkedHashMap<String, JsonObject>()
        val messageChanged = HashMap<String, Instant>()
        val trips = LinkedHashMap<String, JsonObject>()
        val tripItems = LinkedHashMap<String, JsonObject>()
        /** Server-made timeline content by feed name ("minovo", "zenroVio", "contextualTips", "gaps"), id -> item. */
        val feeds = HashMap<String, LinkedHashMap<String, JsonObject>>()
        fun feed(name: String) = feeds.getOrPut(name) { LinkedHashMap() }
    }

    /** Per-merchant settings returned by GET 1/appsettings and the app configuration. */
    class Merchant(val id: String) {
        /** The e-mail domains accepted for sign-in (the app reads them from "emailTemplates"); empty = any. */
        var emailTemplates: MutableList<String> = mutableListOf()
        var googleTrackerId: String? = null
        var features: JsonObject = JsonParser.parseString(
            """{"contacts":{"enabled":true},"riskAndSafety":{"enabled":true},
               "discover":{"enabled":true,"contentProviders":[]},"topDestinations":{"enabled":true},
               "carbonEmission":{"type":"none"},"syneTor":{"enabled":true},"faq":{"enabled":true},
               "businessCalendars":{"contentProviders":[]}}""").asJsonObject
    }

    /** Exchange rates against EUR, the rates service's data (api.exchangeratesapi.io); tests may change them. */
    val eurRates: MutableMap<String, Double> = linkedMapOf("EUR" to 1.0, "USD" to 1.08, "GBP" to 0.85, "CHF" to 0.95, "JPY" to 163.0)
    var ratesDate: LocalDate = LocalDate.now()

    val merchants = LinkedHashMap<String, Merchant>()
    val users = LinkedHashMap<String, User>()
    private val sessions = HashMap<String, String>()          // token -> user id
    private val emailCodes = HashMap<String, String>()        // merchant|email -> code
    private val samlAssertions = HashMap<String, String>()    // requestId -> user id

    fun interface Handler { fun handle(call: Call): MockResponse }

    private class Route(val host: String, val method: String, val segments: List<String>, val handler: Handler)
    private val routes = CopyOnWriteArrayList<Route>()

    /** A request as a handler sees it: path parameters, query, JSON body and the signed-in user. */
    inner class Call(val request: RecordedRequest, val params: Map<String, String>, val bodyText: String) {
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun body(): JsonElement = if (bodyText.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(bodyText)
        val merchantId: String get() = request.getHeader("X-RM-MerchantId") ?: "default"
        /** The user whose token the request carries; throws [Status] 401 without a valid one. */
        fun user(): User = synchronized(this@BackendStub) {
            val token = request.getHeader("Authorization")?.substringAfter("Token=", "")?.trim()
            sessions[token]?.let { users[it] } ?: throw Status(401, "no valid token")
        }
    }

    /** Thrown by handlers to answer with an HTTP error. */
    class Status(val code: Int, message: String) : RuntimeException(message)

    val baseUrl: String get() = server.url("/").toString()

    /** Starts the server on a free loopback port and returns [baseUrl]. */
    fun start(): String {
        server.dispatcher = this
        server.start(java.net.InetAddress.getLoopbackAddress(), 0)
        return baseUrl
    }

    /** Stops the server. */
    fun stop() = server.shutdown()

    /** Adds an endpoint. [path] has no leading slash; "{name}" segments are parameters. */
    fun route(method: String, host: String, path: String, handler: Handler) {
        routes.add(Route(host, method, path.split('/'), handler))
    }

    fun merchant(id: String): Merchant = synchronized(this) { merchants.getOrPut(id) { Merchant(id) } }

    /** Creates (or finds) the account for [email] and opens a session; returns its token. */
    fun signIn(email: String, merchantId: String): String = synchronized(this) {
        val user = users.values.firstOrNull { it.email.equals(email, true) && it.merchantId == merchantId }
            ?: User(UUID.randomUUID().toString(), email, merchantId).also { users[it.id] = it }
        newToken().also { sessions[it] = user.id }
    }

    /** The identity provider's side of a SAML sign-in: the browser step finished for [requestId]. */
    fun samlAssert(requestId: String, email: String, merchantId: String) = synchronized(this) {
        signIn(email, merchantId).let { samlAssertions[requestId] = sessions.getValue(it) }
    }

    /** A message pushed by the message centre to [user]; returns its id. */
    fun postMessage(user: User, message: JsonObject): String = synchronized(this) {
        val id = message.get("id")?.takeIf { !it.isJsonNull }?.asString ?: UUID.randomUUID().toString()
        message.addProperty("id", id)
        if (!message.has("read")) message.addProperty("read", false)
        if (!message.has("visibleFromDateTimeUtc")) message.addProperty("visibleFromDateTimeUtc", utc(Instant.now()))
        user.messages[id] = message
        user.messageChanged[id] = Instant.now()
        id
    }

    /** Content the backend generates for [user] (actionables, suggestions, tips, gaps); returns its id. */
    fun addToFeed(user: User, feed: String, item: JsonObject): String = synchronized(this) {
        val id = item.get("id")?.takeIf { !it.isJsonNull }?.asString ?: UUID.randomUUID().toString()
        item.addProperty("id", id)
        user.feed(feed)[id] = item
        id
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8()
        val segments = (request.requestUrl?.encodedPathSegments ?: emptyList())
        val host = segments.firstOrNull().orEmpty()
        val path = segments.drop(1)
        received.add(Received(request.method ?: "", host, path.joinToString("/"), request.requestUrl?.encodedQuery, body))
        val route = routes.firstOrNull { r ->
            r.method == request.method && r.host == host && r.segments.size == path.size &&
                r.segments.zip(path).all { (p, s) -> p.startsWith("{") || p == s }
        } ?: return json(404, error("no endpoint ${request.method} $host/${path.joinToString("/")}"))
        val params = pathParams(route, path)
        return try {
            synchronized(this) { route.handler.handle(Call(request, params, body)) }
        } catch (e: Status) {
            json(e.code, error(e.message ?: ""))
        } catch (e: RuntimeException) {
            json(400, error(e.toString()))
        }
    }

    private fun pathParams(route: Route, path: List<String>) = route.segments.zip(path)
        .filter { it.first.startsWith("{") }
        .associate { it.first.trim('{', '}') to java.net.URLDecoder.decode(it.second, "UTF-8") }

    private fun error(message: String) = JsonObject().apply { addProperty("message", message) }
    private fun newToken() = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    /** The backend's date format (RemoteDateParser): 2024-05-01T13:45:00+0000. */
    private val remoteDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    private fun utc(i: Instant) = remoteDate.format(i.atOffset(ZoneOffset.UTC))

    fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    private fun ok(body: Any?) = json(200, body)
    private fun noContent() = MockResponse().setResponseCode(204)

    init {
        val api = "api.travelapi.example"
        val main = "api.travelhub.example"
        val messages = "messagecenter.travelapi.example"

        // --- app settings and configuration
        route("GET", api, "1/appsettings") { c ->
            val m = merchant(c.query("MerchantId") ?: throw Status(400, "MerchantId missing"))
            ok(JsonObject().apply {
                add("emailTemplates", gson.toJsonTree(m.emailTemplates))
                addProperty("googleTrackerId", m.googleTrackerId)
            })
        }
        route("GET", "appconfiguration.travelapi.example", "1") { c ->
            ok(JsonObject().apply { add("featureConfiguration", merchant(c.merchantId).features) })
        }

        // --- email code sign-in
        route("POST", api, "4/Authentication/{merchantId}/Devices/{deviceId}/EmailAddressCodeRequest") { c ->
            val email = c.body().asJsonObject.get("emailAddress")?.asString?.trim().orEmpty()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Status(400, "invalid email address")
            val m = merchant(c.params.getValue("merchantId"))
            val domain = email.substringAfter('@').lowercase()
            if (m.emailTemplates.isNotEmpty() && m.emailTemplates.none { it.lowercase() == domain }) {
                throw Status(403, "domain not accepted")
            }
            val code = (random.nextInt(9000) + 1000).toString() // the app takes 4-digit codes (EnterCodeViewModel)
            emailCodes[m.id + "|" + email.lowercase()] = code
            outbox.add(Mail(email, m.id, code))
            ok("Success. A verification code was sent to $email.")
        }
        route("POST", api, "4/Authentication/{merchantId}/Devices/{deviceId}/EmailAddressVerification") { c ->
            val b = c.body().asJsonObject
            val email = b.get("emailAddress")?.asString?.trim().orEmpty()
            val merchantId = c.params.getValue("merchantId")
            val key = merchantId + "|" + email.lowercase()
            val expected = emailCodes[key] ?: throw Status(401, "no code requested for $email")
            if (b.get("verificationCode")?.asString?.trim() != expected) throw Status(401, "wrong code")
            emailCodes.remove(key)
            val token = signIn(email, merchantId)
            ok(JsonObject().apply {
                addProperty("token", token); addProperty("merchantId", merchantId)
            })
        }

        // --- SAML and external (SSO) sign-in, sign-out
        route("GET", "sp.travelapi.example", "accesstoken/{merchantId}/{deviceId}/{requestId}") { c ->
            val userId = samlAssertions.remove(c.params.getValue("requestId")) ?: throw Status(404, "no assertion for request")
            val token = newToken().also { sessions[it] = userId }
            ok(JsonObject().apply { addProperty("token", token); addProperty("merchantId", users.getValue(userId).merchantId) })
        }
        route("POST", "sp.travelapi.example", "acs/{merchantId}/{requestId}") { c ->
            samlAssert(c.params.getValue("requestId"), c.body().asJsonObject.get("email").asString, c.params.getValue("merchantId"))
            noContent()
        }
        route("POST", main, "4/Authentication/{merchantId}/Devices/{deviceId}/ExternalAuthentication") { c ->
            val b = c.body().asJsonObject
            val userId = b.get("UserId")?.asString ?: throw Status(400, "UserId missing")
            val accessToken = b.get("AccessToken")?.asString // checked with the provider that issued it
            if (identityProviderAccountOf(accessToken) == null && directoryAccountOf(accessToken) == null) throw Status(401, "AccessToken not valid")
            val merchantId = c.params.getValue("merchantId")
            ok(JsonObject().apply { addProperty("token", signIn(userId, merchantId)); addProperty("merchantId", merchantId) })
        }
        route("GET", main, "4/authentication/signout") { c ->
            c.user(); sessions.remove(c.request.getHeader("Authorization")!!.substringAfter("Token=").trim()); noContent()
        }

        // --- user and profile
        route("GET", main, "1/traveller/token") { c ->
            val u = c.user()
            ok(JsonObject().apply { addProperty("merchantId", u.merchantId); addProperty("ralvaVio", u.ralvaVio); add("tokens", u.travellerTokens) })
        }
        route("POST", main, "1/traveller/token") { c ->
            val u = c.user()
            c.body().asJsonArray.forEach { t ->
                val name = t.asJsonObject.get("name")?.asString
                u.travellerTokens.asList().removeIf { it.asJsonObject.get("name")?.asString == name }
                u.travellerTokens.add(t)
            }
            noContent()
        }
        route("GET", main, "1/ralvavio") { c -> ok(c.user().ralvaVio) }
        route("GET", main, "1/preferences") { c -> ok(c.user().preferences) }
        route("POST", main, "1/preferences") { c -> c.user().preferences = c.body(); noContent() }
        route("GET", main, "1/homelocation") { c ->
            val u = c.user()
            ok(JsonObject().apply {
                add("home", u.homeLocation); add("homeSuggestions", JsonArray())
                addProperty("isProvidedByTraveller", u.homeLocation != null)
            })
        }
        route("POST", main, "1/homelocation") { c -> c.user().homeLocation = c.body().asJsonObject; noContent() }
        route("GET", main, "1/getmydata") { c -> val u = c.user(); outbox.add(Mail(u.email, u.merchantId, "data export")); noContent() }
        route("GET", main, "1/forgetaboutme") { c ->
            val u = c.user(); users.remove(u.id); sessions.values.removeIf { it == u.id }; noContent()
        }

        // --- vendor analytics (messaging metrics)
        route("POST", "messagingmetrics.travelapi.example", "1") { c ->
            c.body().asJsonObject.getAsJsonArray("Events")?.forEach { analyticsEvents.add(it.asJsonObject) }
            noContent()
        }

        // --- message centre
        route("GET", messages, "1/messages") { c ->
            val u = c.user()
            val from = c.query("FromDateTimeUtc")?.let { parseInstant(it) }
            val now = Instant.now()
            ok(JsonObject().apply {
                add("messages", JsonArray().apply {
                    u.messages.values.filter { m ->
                        val visible = m.get("visibleFromDateTimeUtc")?.asString?.let(::parseInstant) ?: now
                        !visible.isAfter(now) && (from == null || !u.messageChanged.getValue(m.get("id").asString).isBefore(from))
                    }.forEach { add(it) }
                })
            })
        }
        route("PUT", messages, "1/messages") { c ->
            val u = c.user(); val b = c.body().asJsonObject
            val read = b.get("read")?.asBoolean ?: true
            b.getAsJsonArray("messageIds").forEach { id ->
                u.messages[id.asString]?.let { it.addProperty("read", read); u.messageChanged[id.asString] = Instant.now() }
            }
            noContent()
        }
        route("DELETE", messages, "1/messages") { c ->
            val u = c.user()
            c.body().asJsonObject.getAsJsonArray("messageIds")?.forEach { u.messages.remove(it.asString); u.messageChanged.remove(it.asString) }
            noContent()
        }
        route("PUT", messages, "1/messages/readpushnotification/{notificationId}") { c ->
            val u = c.user(); val nid = c.params.getValue("notificationId")
            val hits = u.messages.values.filter { it.get("notificationId")?.takeIf { e -> !e.isJsonNull }?.asString == nid }
            if (hits.isEmpty()) throw Status(404, "no message for notification $nid")
            hits.forEach { it.addProperty("read", true); u.messageChanged[it.get("id").asString] = Instant.now() }
            noContent()
        }

        // --- timeline content made by the backend: actionables, suggestions, tips, gaps
        fun list(u: User, feed: String) = JsonArray().apply { u.feed(feed).values.forEach { add(it) } }
        route("GET", "minovo.travelapi.example", "1/minovo") { c -> ok(JsonObject().apply { add("minovo", list(c.user(), "minovo")) }) }
        route("GET", "zenrovio.travelapi.example", "1/zenrovio") { c -> ok(JsonObject().apply { add("zenroVio", list(c.user(), "zenroVio")) }) }
        route("POST", "zenrovio.travelapi.example", "1/dismiss/{id}") { c ->
            c.user().feed("zenroVio").remove(c.params.getValue("id")) ?: throw Status(404, "no suggestion ${c.params["id"]}")
            noContent()
        }
        route("POST", "zenrovio.travelapi.example", "1/dismiss") { c ->
            val u = c.user(); c.body().asJsonArray.forEach { u.feed("zenroVio").remove(it.asString) }; noContent()
        }
        route("GET", "contextualtips.travelapi.example", "1/contextualtips") { c ->
            ok(JsonObject().apply { add("contextualTips", list(c.user(), "contextualTips")) })
        }
        route("GET", main, "1/GapSuggestions") { c -> ok(list(c.user(), "gaps").apply { transportGaps(c.user()).forEach(::add) }) }

        // --- exchange rates (CurrencyService): cross rates from the EUR table for the asked base
        route("GET", "api.exchangeratesapi.io", "v1/latest") { c ->
            if (c.query("access_key").isNullOrBlank()) throw Status(401, "missing access_key")
            val base = c.query("base")?.uppercase() ?: "EUR"
            val baseRate = eurRates[base] ?: throw Status(400, "unknown base $base")
            val symbols = c.query("symbols")?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }
            ok(JsonObject().apply {
                addProperty("base", base)
                addProperty("date", ratesDate.toString())
                add("rates", JsonObject().apply {
                    eurRates.filterKeys { symbols == null || it in symbols }.forEach { (code, r) -> addProperty(code, r / baseRate) }
                })
            })
        }

        // --- trips and timeline
        route("GET", main, "5/mytrips") { c -> ok(timeline(c.user(), c.query("from"), c.query("to"))) }
        route("POST", main, "1/trips") { c ->
            val u = c.user(); val b = c.body().asJsonObject
            val id = b.get("id")?.takeIf { !it.isJsonNull && it.asString.isNotBlank() }?.asString ?: UUID.randomUUID().toString()
            b.addProperty("id", id)
            u.trips[id] = b
            noContent()
        }
        route("POST", main, "2/ManualTimeLineItem") { c ->
            val u = c.user(); val id = UUID.randomUUID().toString()
            u.tripItems[id] = timelineItem(id, c.body().asJsonObject)
            ok(JsonObject().apply { addProperty("id", id) })
        }
        route("PUT", main, "2/ManualTimeLineItem/{id}") { c ->
            val u = c.user(); val id = c.params.getValue("id")
            if (id !in u.tripItems) throw Status(404, "no trip item $id")
            u.tripItems[id] = timelineItem(id, c.body().asJsonObject)
            noContent()
        }
        route("DELETE", main, "2/ManualTimeLineItem/{id}") { c ->
            c.user().tripItems.remove(c.params.getValue("id")) ?: throw Status(404, "no trip item ${c.params["id"]}")
            noContent()
        }
        merchantContentRoutes()
        faqRoutes()
        rideTokenRoutes()
        signInRoutes()
        adviceRoutes()
        tripDetailRoutes()
        placesRoutes()
        promotionRoutes()
        riskRoutes()
        addManualRoutes()
        msalRoutes()
        googleAuthRoutes()
        shareSurveyRoutes()
        transportRoutes()
        profileRoutes()
        calendarRoutes()
        timeZoneRoutes()
    }

    internal fun parseInstant(s: String): Instant = runCatching { OffsetDateTime.parse(s, remoteDate).toInstant() }
        .recoverCatching { OffsetDateTime.parse(s).toInstant() }
        .recoverCatching { Instant.parse(s) }
        .recoverCatching { LocalDateTime.parse(s).toInstant(ZoneOffset.UTC) }
        .getOrElse { throw Status(400, "bad date $s") }

    /** Posted manual item (ManualTimelineRequest) to the stored itinerary item (booking.carrental.*Response). */
    private fun timelineItem(id: String, r: JsonObject): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", r.get("Type")?.asString?.lowercase() ?: throw Status(400, "Type missing"))
        addProperty("dateTimeStart", remoteTime(r.get("DateTimeStart")?.asString ?: throw Status(400, "DateTimeStart missing")))
        addProperty("dateTimeEnd", r.get("DateTimeEnd")?.asString?.let(::remoteTime))
        add("startLocation", camel(r.get("LocationStart")))
        add("endLocation", camel(r.get("LocationEnd")))
        addProperty("isPassive", false)
        addProperty("isRemovable", true)
        add("data", camel(r.get("Data")))
        if (get("type").asString == "flight") scheduledFlight(this)
        if (get("type").asString == "poi") filedPlace(this)
    }

    /** The local wall-clock time that the app posts (no offset) in the backend's format, at +0000; a time with an offset as it is. */
    private fun remoteTime(s: String): String = runCatching { remoteDate.format(LocalDateTime.parse(s).atOffset(ZoneOffset.UTC)) }.getOrDefault(s)

    /** Lower-cases the first letter of every key, as the read side names them. */
    private fun camel(e: JsonElement?): JsonElement = when {
        e == null || e.isJsonNull -> JsonNull.INSTANCE
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k.replaceFirstChar { it.lowercase() }, camel(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(camel(it)) } }
        else -> e
    }

    /** TripsResponse: the trips and items in [from, to], with the order list the app lays them out by, an item on each of its days (no visFrom/visTo: a booked item is always shown). */
    private fun timeline(u: User, from: String?, to: String?): JsonObject {
        val lo = from?.let(::parseInstant); val hi = to?.let(::parseInstant)
        val items = u.tripItems.values.filter { item ->
            val start = parseInstant(item.get("dateTimeStart").asString)
            (lo == null || !start.isBefore(lo)) && (hi == null || !start.isAfter(hi))
        }.sortedBy { parseInstant(it.get("dateTimeStart").asString) }
        val order = JsonArray()
        items.flatMap { item -> daysOf(item).map { it to item } }.groupBy({ it.first }, { it.second }).toSortedMap()
            .forEach { (day, dayItems) ->
                dayItems.forEachIndexed { index, item ->
                    order.add(JsonObject().apply {
                        addProperty("timelineItemId", item.get("id").asString)
                        addProperty("tripId", (endsOf(u, item) ?: tripOf(u, day))?.get("id")?.asString)
                        addProperty("tripItemId", item.get("id").asString)
                        addProperty("dayId", day.year * 10000 + day.monthValue * 100 + day.dayOfMonth)
                        addProperty("ind", index)
                    })
                }
            }
        return JsonObject().apply {
            add("trips", JsonArray().apply { u.trips.values.forEach { add(it) } })
            add("items", JsonArray().apply { items.forEach { add(it) } })
            add("orderList", order)
        }
    }

    /** The days an item is listed on: its start day; a hotel every day to its check-out, a car rental also its drop-off day. */
    private fun daysOf(item: JsonObject): List<LocalDate> {
        val start = parseInstant(item.get("dateTimeStart").asString).atZone(ZoneOffset.UTC).toLocalDate()
        val end = item.get("dateTimeEnd")?.takeIf { !it.isJsonNull }?.let { parseInstant(it.asString).atZone(ZoneOffset.UTC).toLocalDate() } ?: start
        return when (item.get("type").asString) {
            "hotel" -> generateSequence(start) { d -> d.plusDays(1).takeIf { !it.isAfter(end) } }.toList()
            "carrental" -> listOf(start, end).distinct()
            else -> listOf(start)
        }
    }

    /** The trip that an edit named [item] its first or last item of (POST 1/trips' start/endTimelineItemId): the item is moved into it. */
    private fun endsOf(u: User, item: JsonObject): JsonObject? = u.trips.values.firstOrNull { t ->
        listOf("startTimelineItemId", "endTimelineItemId").any { t.get(it)?.takeIf { !it.isJsonNull }?.asString == item.get("id").asString }
    }

    private fun tripOf(u: User, day: LocalDate): JsonObject? = u.trips.values.firstOrNull { t ->
        val s = runCatching { parseInstant(t.get("startDate").asString).atZone(ZoneOffset.UTC).toLocalDate() }.getOrNull()
        val e = runCatching { parseInstant(t.get("endDate").asString).atZone(ZoneOffset.UTC).toLocalDate() }.getOrNull()
        s != null && e != null && !day.isBefore(s) && !day.isAfter(e)
    }

    companion object {
        /** Starts a stub and keeps it running until the process is stopped (manual use). */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = BackendStub()
            println("BackendStub at " + stub.start() + "  (run the app with -Dtravel.backend.url=" + stub.baseUrl + ")")
            Thread.currentThread().join()
        }
    }
}
