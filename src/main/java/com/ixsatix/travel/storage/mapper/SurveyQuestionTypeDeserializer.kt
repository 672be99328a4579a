/*
 * Reads a survey question stored as a type/value object. The type tag picks the concrete
 * SurveyQuestionEnterpriseType subclass, and the value is parsed with the owning SurveyMapper's
 * Gson.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SurveyQuestionTypeDeserializer(
    private val mapper: SurveyMapper
) : JsonDeserializer<SurveyQuestionEnterpriseType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SurveyQuestionEnterpriseType? {
        // Expects an object with a string "type". The tags must match the ones
        // SurveyQuestionTypeSerializer writes exactly, including case: for example "starrating" is
        // all lower case but "smileyRating" is not.
        val type = json.asJsonObject["type"].asString
        val value = json.asJsonObject["value"]
        val gson = mapper.gson
        // Parsing into the concrete subclass does not hit the exact-type registration for
        // SurveyQuestionEnterpriseType again, so this does not recurse. An unknown tag yields
        // null.
        return when (type) {
            "rating" -> gson.fromJson<SurveyQuestionEnterpriseType.Rating>(value, SurveyQuestionEnterpriseType.Rating::class.java)
            "multiselect" -> gson.fromJson<SurveyQuestionEnterpriseType.MultiSelect>(value, SurveyQuestionEnterpriseType.MultiSelect::class.java)
            "starrating" -> gson.fromJson<SurveyQuestionEnterpriseType.StarRating>(value, SurveyQuestionEnterpriseType.StarRating::class.java)
            "text" -> gson.fromJson<SurveyQuestionEnterpriseType.Text>(value, SurveyQuestionEnterpriseType.Text::class.java)
            "smileyRating" -> gson.fromJson<SurveyQuestionEnterpriseType.SmileyRating>(value, SurveyQuestionEnterpriseType.SmileyRating::class.java)
            "yesNo" -> gson.fromJson<SurveyQuestionEnterpriseType.YesNo>(value, SurveyQuestionEnterpriseType.YesNo::class.java)
            "freeText" -> gson.fromJson<SurveyQuestionEnterpriseType.FreeText>(value, SurveyQuestionEnterpriseType.FreeText::class.java)
            else -> null
        }
    }
}
