/*
 * Stores EmburseAnalyticsModel events as a JSON object with a "name" naming the subtype and a
 * "data" string holding that subtype's own JSON. serialize picks the name with an is-check on the
 * runtime class and encodes the model with a private Gson. deserialize reads the name, chooses the
 * matching class and decodes the data string with the same Gson. The three event names are shared
 * by both paths, so a value must be read under the name it was written with.
 */
package com.ixsatix.travel.storage.serializers

import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsActionableDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsContextualTipDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsMessageDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject
import org.joda.time.DateTime

class EmburseAnalyticsEventJsonSerializer @Inject constructor() : JsonSerializer<Any>,
        JsonDeserializer<Any> {

    private val actionableEventName: String = "actionableEvent"
    private val contextualTipEventName: String = "contextualTipEvent"
    private val messageEventName: String = "messageEvent"
    /**
     * Written for models of any other subtype; it carries no data, and deserialize turns it into
     * null through its else branch.
     */
    private val unknownEventName: String = "unknownEvent"
    private val nameKey: String = "name"
    private val dataKey: String = "data"

    /**
     * A separate Gson instance, so DateTime fields inside the models use DateTimeJsonSerializer's
     * pattern in both directions.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(
        DateTime::class.java,
        DateTimeJsonSerializer()
    ).create()

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json.asJsonObject
        val typeName = jsonObject.get(nameKey).asString

        // A missing "name" or "data" key makes get return null and the following asString throw;
        // unknown names, including unknownEvent, give null.
        return when (typeName) {
            actionableEventName -> gson.fromJson(
                jsonObject.get(dataKey).asString,
                EmburseAnalyticsActionableDataModel::class.java
            ) as EmburseAnalyticsModel
            contextualTipEventName -> gson.fromJson(
                jsonObject.get(dataKey).asString,
                EmburseAnalyticsContextualTipDataModel::class.java
            ) as EmburseAnalyticsModel
            messageEventName -> gson.fromJson(
                jsonObject.get(dataKey).asString,
                EmburseAnalyticsMessageDataModel::class.java
            ) as EmburseAnalyticsModel
            else -> null
        }
    }

    override fun serialize(
        src: Any?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val data = src as EmburseAnalyticsModel
        val json = JsonObject()

        when (data) {
            is EmburseAnalyticsActionableDataModel -> {
                json.addProperty(nameKey, actionableEventName)
                // toJson yields a string, so the payload ends up escaped inside the outer object,
                // which is the form deserialize expects.
                json.addProperty(dataKey, gson.toJson(data))
            }
            is EmburseAnalyticsContextualTipDataModel -> {
                json.addProperty(nameKey, contextualTipEventName)
                json.addProperty(dataKey, gson.toJson(data))
            }
            is EmburseAnalyticsMessageDataModel -> {
                json.addProperty(nameKey, messageEventName)
                json.addProperty(dataKey, gson.toJson(data))
            }
            else -> json.addProperty(nameKey, unknownEventName)
        }

        return json
    }
}
