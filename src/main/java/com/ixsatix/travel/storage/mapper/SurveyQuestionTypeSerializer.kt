/*
 * Serializes each survey question as an object whose tag names its subclass and whose value holds
 * its fields, which is the shape SurveyQuestionTypeDeserializer reads. It uses the owning
 * SurveyMapper's gson, fetched when serialize runs.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class SurveyQuestionTypeSerializer(
    private val mapper: SurveyMapper
) : JsonSerializer<SurveyQuestionEnterpriseType> {

    // Wraps each question in a {type, value} object so the deserializer can pick the concrete class.
    override fun serialize(
        src: SurveyQuestionEnterpriseType,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Fetched here rather than in the constructor, because this serializer is created while
        // mapper.gson is still being built.
        val gson = mapper.gson
        return JsonObject().apply {
            // A subtype not listed here produces an empty object with no tag, which the
            // deserializer cannot read back. A new subclass therefore needs a branch here and a
            // matching one in the deserializer.
            when (src) {
                is SurveyQuestionEnterpriseType.Rating -> {
                    addProperty("type", "rating")
                    // toJsonTree uses the runtime subclass, which the exact-type adapter for
                    // SurveyQuestionEnterpriseType does not match. Gson's reflection therefore
                    // writes the fields, instead of calling back into this serializer.
                    add("value", gson.toJsonTree(src))
                }
                is SurveyQuestionEnterpriseType.MultiSelect -> {
                    addProperty("type", "multiselect")
                    add("value", gson.toJsonTree(src))
                }
                is SurveyQuestionEnterpriseType.StarRating -> {
                    addProperty("type", "starrating")
                    add("value", gson.toJsonTree(src))
                }
                is SurveyQuestionEnterpriseType.Text -> {
                    addProperty("type", "text")
                    add("value", gson.toJsonTree(src))
                }
                is SurveyQuestionEnterpriseType.SmileyRating -> {
                    addProperty("type", "smileyRating")
                    add("value", gson.toJsonTree(src))
                }
                is SurveyQuestionEnterpriseType.YesNo -> {
                    addProperty("type", "yesNo")
                    add("value", gson.toJsonTree(src))
                }
                is SurveyQuestionEnterpriseType.FreeText -> {
                    addProperty("type", "freeText")
                    add("value", gson.toJsonTree(src))
                }
            }
        }
    }
}
