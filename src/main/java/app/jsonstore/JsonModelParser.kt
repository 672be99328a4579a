package app.jsonstore

import org.json.JSONObject

/** Turns the JSON read from a [JsonFileStore] file into the stored model (the parsed document). */
object JsonModelParser {
    fun parse(json: JSONObject): JSONObject = json
}
