/*
 * Maps contextual tips to entities that hold the tip id and the timeline item id beside the
 * encrypted Gson JSON of the tip. DateTime fields are handled by a registered serializer.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.crypto.StringCipher
import app.data.ContextualTipEntity

class ContextualTipMapper @Inject constructor() : StorageMapper<ContextualTipEntity, ContextualTipEnterpriseModel> {

    val gson: Gson

    /**
     * Injected as a field, not through the constructor, so it must be set before either method
     * runs. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var crypto: StringCipher

    init {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

        gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
            .create()
    }

    override fun toEnterpriseModel(storageModel: ContextualTipEntity): ContextualTipEnterpriseModel? {
        // No exception is caught here, so a decrypt or parse failure reaches the caller instead of
        // giving null.
        val json = crypto.decrypt(storageModel.json)
        return gson.fromJson(json, ContextualTipEnterpriseModel::class.java)
    }

    override fun toStorageModel(enterpriseModel: ContextualTipEnterpriseModel): ContextualTipEntity {
        val json = crypto.encrypt(gson.toJson(enterpriseModel))
        return ContextualTipEntity(
            id = enterpriseModel.id,
            timelineItemId = enterpriseModel.timelineItemId,
            json = json
        )
    }
}
