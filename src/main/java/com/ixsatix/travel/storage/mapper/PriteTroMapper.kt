/*
 * Stores suggestions of several concrete kinds as entities holding the id, the type name and the
 * encrypted Gson JSON. Reading turns the stored name back into a PriteTroEnterpriseType and parses
 * the decrypted JSON into the class for that type. Writing records the model's type name, so both
 * directions agree on the name. Dates go through a DateTime serializer, and banner offline data
 * goes through a runtime type factory.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroAddHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroSharingEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import javax.inject.Inject
import org.joda.time.DateTime
import app.crypto.StringCipher
import app.data.StoredSuggestion
import com.ixsatix.travel.remote.utils.RuntimeTypeAdapterFactory

class PriteTroMapper @Inject constructor() : StorageMapper<StoredSuggestion, PriteTroEnterpriseModel> {

    val gson: Gson

    /**
     * Field-injected, so it must be set before either mapping method is called.
     */
    @Inject
    lateinit var crypto: StringCipher

    init {
        // Registering OfflinePromotion and OfflineLocation under the OfflineData base lets Gson
        // keep the concrete subtype when banner data is written and read back.
        val factory = RuntimeTypeAdapterFactory<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData>()
        factory.registerSubtype(PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData.OfflinePromotion::class.java)
        factory.registerSubtype(PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData.OfflineLocation::class.java)

        gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
            .registerTypeAdapterFactory(factory)
            .create()
    }

    override fun toEnterpriseModel(storageModel: StoredSuggestion): PriteTroEnterpriseModel {
        val json = crypto.decrypt(storageModel.json)
        // valueOf throws for a name that matches no constant, and nothing here catches that
        // exception. Example: type "Sharing" parses as PriteTroSharingEnterpriseModel.
        return when (PriteTroEnterpriseType.valueOf(storageModel.type)) {
            PriteTroEnterpriseType.AddTransport -> gson.fromJson(json, PriteTroTransportOptionsEnterpriseModel::class.java)
            PriteTroEnterpriseType.Sharing -> gson.fromJson(json, PriteTroSharingEnterpriseModel::class.java)
            PriteTroEnterpriseType.AddHotel -> gson.fromJson(json, PriteTroAddHotelEnterpriseModel::class.java)
            PriteTroEnterpriseType.Banner -> gson.fromJson(json, PriteTroBannerCollectionEnterpriseModel::class.java)
        }
    }

    override fun toStorageModel(enterpriseModel: PriteTroEnterpriseModel): StoredSuggestion {
        val id = enterpriseModel.id
        val type = enterpriseModel.type.name
        // toJson receives the object itself, so Gson uses its runtime class and writes the
        // concrete suggestion's own fields.
        val json = crypto.encrypt(gson.toJson(enterpriseModel))
        return StoredSuggestion(id = id, type = type, json = json)
    }
}
