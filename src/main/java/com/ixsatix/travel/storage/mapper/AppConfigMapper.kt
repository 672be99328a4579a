/*
 * Converts app config rows to and from the enterprise config model, passing the JSON payload
 * through the injected cipher in both directions. Reading uses the stored version number to choose
 * the class Gson parses into. It then decrypts and parses the payload and copies each feature into
 * the enterprise model. Writing builds a version 2 payload from the enterprise features and
 * encrypts it, so every row this class writes is read back through the V2 path.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel
import com.google.gson.Gson
import javax.inject.Inject
import org.joda.time.DateTime
import app.crypto.StringCipher
import app.data.AppConfigEntity
import logging.Logger

class AppConfigMapper @Inject constructor(
    val crypto: StringCipher
) : StorageMapper<AppConfigEntity, AppConfigEnterpriseModel> {

    val gson = Gson()

    override fun toEnterpriseModel(storageModel: AppConfigEntity): AppConfigEnterpriseModel? {
        // The version chooses the target class. An unknown version throws here, before the try
        // block, so it reaches the caller instead of becoming a null result. Example: version 3
        // throws, while version 2 parses as AppConfigV2.
        val clazz = when (storageModel.version) {
            1 -> AppConfigVersion.AppConfigV1::class.java
            2 -> AppConfigVersion.AppConfigV2::class.java
            else -> throw Throwable("no mapping available for this app config model: ${storageModel.version}")
        }

        // Decrypt and parse failures are caught below, logged and turned into null, and so is the
        // NullPointerException thrown for version 1. A version 1 row therefore always reads as
        // null.
        val model = try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, clazz).let {
                when (it) {
                    // Version 1 configs carry no usable features
                    is AppConfigVersion.AppConfigV1 -> throw NullPointerException()
                    is AppConfigVersion.AppConfigV2 -> it
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            null
        }

        // The result is always tagged V2. Business calendar providers are taken from the
        // stored JSON.
        return model?.let {
            // Each feature is rebuilt field by field, so the storage and enterprise feature
            // classes stay separate types.
            AppConfigEnterpriseModel(
                AppConfigEnterpriseModel.Version.V2,
                AppConfigEnterpriseModel.Features(
                    AppConfigEnterpriseModel.Features.Feature.TopDestinations(it.features.topDestinations.enabled),
                    AppConfigEnterpriseModel.Features.Feature.Contacts(it.features.contacts.enabled),
                    AppConfigEnterpriseModel.Features.Feature.RiskAndSafety(it.features.riskAndSafety.enabled),
                    AppConfigEnterpriseModel.Features.Feature.Discover(
                        it.features.discover.enabled,
                        it.features.discover.contentProviders
                    ),
                    AppConfigEnterpriseModel.Features.Feature.CarbonEmission(it.features.carbonEmission.type),
                    AppConfigEnterpriseModel.Features.Feature.SyneTor(it.features.syneTor.enabled),
                    AppConfigEnterpriseModel.Features.Feature.FAQ(it.features.faq.enabled),
                    AppConfigEnterpriseModel.Features.Feature.BusinessCalendars(it.features.businessCalendars.contentProviders)
                )
            )
        }
    }

    override fun toStorageModel(enterpriseModel: AppConfigEnterpriseModel): AppConfigEntity {
        // Builds the storage-side V2 copy of the enterprise features one to one, so Gson
        // serializes the storage classes and not the enterprise model.
        val model = AppConfigVersion.AppConfigV2(
            AppConfigVersion.AppConfigV2.Features(
                AppConfigVersion.AppConfigV2.Features.Feature.TopDestinations(enterpriseModel.features.topDestinations.enabled),
                AppConfigVersion.AppConfigV2.Features.Feature.Contacts(enterpriseModel.features.contacts.enabled),
                AppConfigVersion.AppConfigV2.Features.Feature.RiskAndSafety(enterpriseModel.features.riskAndSafety.enabled),
                AppConfigVersion.AppConfigV2.Features.Feature.Discover(
                    enterpriseModel.features.discover.enabled,
                    enterpriseModel.features.discover.contentProviders
                ),
                AppConfigVersion.AppConfigV2.Features.Feature.CarbonEmission(enterpriseModel.features.carbonEmission.type),
                AppConfigVersion.AppConfigV2.Features.Feature.SyneTor(enterpriseModel.features.syneTor.enabled),
                AppConfigVersion.AppConfigV2.Features.Feature.FAQ(enterpriseModel.features.faq.enabled),
                AppConfigVersion.AppConfigV2.Features.Feature.BusinessCalendars(enterpriseModel.features.businessCalendars.contentProviders)
            )
        )

        val json = crypto.encrypt(gson.toJson(model))
        // The row is stamped with version 2 and gets the current time in milliseconds as its third
        // field.
        return AppConfigEntity(2, json, DateTime.now().millis)
    }
}
