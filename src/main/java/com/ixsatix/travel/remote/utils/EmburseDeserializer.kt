/*
 * Gson deserializer that picks a concrete Suggestion subclass from the JSON object's type field
 * and parses the whole object into it.
 */
package com.ixsatix.travel.remote.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import logging.Logger
import app.transport2.BannerSuggestion
import app.transport2.SharingSuggestion
import app.transport2.Suggestion
import app.transport2.TransportSuggestion
import java.lang.reflect.Type

class EmburseDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        var s: Suggestion? = null

        val jsonObject = json?.asJsonObject
        val suggestionString = jsonObject?.get("type")?.asString
        // Matching against typeName is exact and case-sensitive, so an absent or unknown type
        // yields null.
        val type = Suggestion.SuggestionType.values().firstOrNull { it.typeName.equals(suggestionString)}
        // Exceptions from parsing are logged and swallowed, so the caller receives null instead of
        // an error.
        try {
            val cls = when (type) {
                Suggestion.SuggestionType.AddTransport -> TransportSuggestion::class.java
                Suggestion.SuggestionType.Social -> SharingSuggestion::class.java
                Suggestion.SuggestionType.Banners -> BannerSuggestion::class.java
                null -> null
            }
            // A new Gson has no custom adapters registered, so the subclass is parsed by
            // reflection and never loops back into this method.
            s = Gson().fromJson(jsonObject, cls)
        } catch (e: Exception) {
            Logger.log("EmburseServiceFactory.makeGson() called with: e = [$e]")
            Logger.logException(e)
        }

        return s
    }
}
