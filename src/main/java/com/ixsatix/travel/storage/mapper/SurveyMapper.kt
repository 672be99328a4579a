/*
 * Stores surveys as encrypted JSON, using a Gson that handles Joda DateTime and wraps each
 * SurveyQuestionEnterpriseType value in a type tag. The question adapters receive this mapper but
 * read its gson only when they run, so this can be passed to them before gson is assigned.
 */
package com.ixsatix.travel.storage.mapper

import app.data.StoredSurvey
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import logging.Logger
import org.joda.time.DateTime
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import javax.inject.Inject
import app.crypto.StringCipher

class SurveyMapper @Inject constructor() : StorageMapper<StoredSurvey, SurveyEnterpriseModel> {
    val gson: Gson = GsonBuilder().run {
        registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
        // Serialization and deserialization are registered as two separate adapters for the same
        // type. Both call back into this gson to handle the concrete subclass.
        registerTypeAdapter(
            SurveyQuestionEnterpriseType::class.java,
            SurveyQuestionTypeSerializer(this@SurveyMapper)
        )
        registerTypeAdapter(
            SurveyQuestionEnterpriseType::class.java,
            SurveyQuestionTypeDeserializer(this@SurveyMapper)
        )
        create()
    }

    /**
     * This field is injected after construction, so it must be set before either mapping call. If
     * it is unset, toEnterprise catches the error and returns null, while toStorage throws.
     */
    @Inject
    lateinit var crypto: StringCipher

    override fun toEnterprise(storageModel: StoredSurvey): SurveyEnterpriseModel? = try {
        val json = crypto.decrypt(storageModel.json)
        gson.fromJson(
            json,
            SurveyEnterpriseModel::class.java
        )
    } catch (e: Exception) {
        Logger.error(e)
        null
    }

    /**
     * A null tripItemId is stored as an empty string in the record's own field, while the JSON
     * keeps the model unchanged.
     */
    override fun toStorage(enterpriseModel: SurveyEnterpriseModel): StoredSurvey =
        StoredSurvey(
            surveyId = enterpriseModel.surveyId,
            tripItemId = enterpriseModel.tripItemId ?: "",
            json = gson.toJson(enterpriseModel).run { crypto.encrypt(this) }
        )
}
