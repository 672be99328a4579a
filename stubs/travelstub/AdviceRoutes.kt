// Stand-in (not app code): the country advice service (RoadmapService.getGarveNex), for BackendStub.
package travelstub

import com.google.gson.JsonObject
import java.util.WeakHashMap

private val adviceByStub = WeakHashMap<BackendStub, HashMap<String, JsonObject>>()

/**
 * The advice published per country, by ISO 2 code, in the shape of draririx.GarveNexResponseModel
 * ({"country":{"iso2Code","iso3Code","name"},"dataSource","url","summaries":[{"category","title","body","url"}]});
 * tests fill it.
 */
fun BackendStub.countryAdvice(): MutableMap<String, JsonObject> = synchronized(adviceByStub) {
    adviceByStub.getOrPut(this) { HashMap() }
}

/** GET anvil.travelapi.example/1/GarveNex?iso2Code=XX: a signed-in traveller's request for a country's advice, 404 when there is none. */
internal fun BackendStub.adviceRoutes() {
    route("GET", "anvil.travelapi.example", "1/GarveNex") { c ->
        c.user()
        val code = c.query("iso2Code") ?: throw BackendStub.Status(400, "iso2Code missing")
        val advice = synchronized(adviceByStub) { adviceByStub[this]?.get(code) }
            ?: throw BackendStub.Status(404, "no advice for $code")
        json(200, advice)
    }
}
