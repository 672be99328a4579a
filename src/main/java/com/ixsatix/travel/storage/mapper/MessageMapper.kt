/*
 * Maps inbox messages to and from stored rows that hold a version number, a few plain fields and
 * the encrypted JSON of the message body. Writes always produce the version-2 body layout. Reads
 * pick the body class from the row's version, then decrypt and parse it. Only a version-2 body is
 * accepted, and anything else returns null. The private castToBody extension is the gate every
 * read goes through.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.InboxMessage
import app.data.StoredMessage
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import com.ixsatix.travel.remote.utils.TypedDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import org.joda.time.DateTime
import javax.inject.Inject

class MessageMapper @Inject constructor() : StorageMapper<StoredMessage?, MessageEnterpriseModel?> {

    val gson: Gson

    /**
     * Field-injected, so it must be set before either method runs.
     */
    @Inject internal lateinit var crypto: StringCipher

    init {
        val gsonBuilder = GsonBuilder()

        // Two adapters are registered for DateTime. Gson checks the later registration first, so
        // TypedDeserializer takes precedence where it applies.
        gsonBuilder.registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
        gsonBuilder.registerTypeAdapter(DateTime::class.java, TypedDeserializer(1))
        gson = gsonBuilder.create()
    }

    override fun toEnterprise(storageModel: StoredMessage?): MessageEnterpriseModel? {
        val body = storageModel?.let {
            // Version 1 maps to V1 and version 2 maps to V2. Any other version leaves bodyClass
            // null, so both the body and the result are null without a decrypt.
            val bodyClass = when (it.version) {
                1 -> InboxMessage.V1::class.java
                2 -> InboxMessage.V2::class.java
                else -> null
            }

            if (bodyClass == null) null else try {
                val decryptedJson = crypto.decrypt(it.json)
                // A V1 body reaches castToBody, which throws. The catch below turns that into
                // null, so version-1 rows never map to a model.
                val body = gson.fromJson(decryptedJson, bodyClass) as InboxMessage?
                body?.castToBody()
            } catch (exception: Exception) {
                // Decrypt, parse and cast failures are all swallowed here without logging.
                null
            }
        }

        // The body is already an InboxMessage.V2 or null here, so this cast only unwraps it. Null
        // ends the whole mapping with null.
        val messageV2 = body?.castToBody() ?: return null
        val primaryAction = messageV2.primaryAction
        val secondaryAction = messageV2.secondaryAction

        return MessageEnterpriseModel(
            id = messageV2.id,
            templateId = messageV2.templateId,
            notificationReference = messageV2.notificationReference,
            visibleFromDateTimeUtc = messageV2.visibleFromDateTimeUtc,
            type = messageV2.type,
            supplier = messageV2.supplier,
            title = messageV2.title,
            body = messageV2.body,
            isMessageBodyHtml = messageV2.isMessageBodyHtml,
            primaryAction = primaryAction?.let { MessageEnterpriseModel.Action(it.deeplinkUrl, it.packageName, it.websiteUrl, it.title) },
            secondaryAction = secondaryAction?.let { MessageEnterpriseModel.Action(it.deeplinkUrl, it.packageName, it.websiteUrl, it.title) },
            read = messageV2.read,
            urgent = messageV2.urgent,
            labels = messageV2.labels,
            imageUrl = messageV2.imageUrl,
            campaignId = messageV2.campaignId
        )
    }

    override fun toStorage(enterpriseModel: MessageEnterpriseModel?): StoredMessage {
        // A null model throws here, so callers must pass a non-null message.
        enterpriseModel!!
        val primaryAction = enterpriseModel.primaryAction
        val secondaryAction = enterpriseModel.secondaryAction
        val messageV2 = InboxMessage.V2(
            id = enterpriseModel.id,
            templateId = enterpriseModel.templateId,
            notificationReference = enterpriseModel.notificationReference,
            visibleFromDateTimeUtc = enterpriseModel.visibleFromDateTimeUtc,
            type = enterpriseModel.type,
            supplier = enterpriseModel.supplier,
            title = enterpriseModel.title,
            body = enterpriseModel.body,
            isMessageBodyHtml = enterpriseModel.isMessageBodyHtml,
            primaryAction = primaryAction?.let { InboxMessage.V2.V2Action(it.deeplinkUrl, it.packageName, it.websiteUrl, it.title) },
            secondaryAction = secondaryAction?.let { InboxMessage.V2.V2Action(it.deeplinkUrl, it.packageName, it.websiteUrl, it.title) },
            read = enterpriseModel.read,
            urgent = enterpriseModel.urgent,
            labels = enterpriseModel.labels,
            imageUrl = enterpriseModel.imageUrl,
            campaignId = enterpriseModel.campaignId
        )
        // Only id, notificationReference and the visible-from time stay readable in the row.
        // Everything else lives in the encrypted JSON.
        val serialisedJson = gson.toJson(messageV2)
        val encryptedJson = crypto.encrypt(serialisedJson)

        // The version is always 2, matching the V2 body just written. visibleFromTimestamp is the
        // DateTime in epoch milliseconds.
        return StoredMessage(
            id = messageV2.id,
            version = 2,
            notificationReference = messageV2.notificationReference,
            visibleFromTimestamp = messageV2.visibleFromDateTimeUtc.millis,
            json = encryptedJson
        )
    }

    companion object {

        /**
         * Returns the body only when it is V2. A V1 throws NullPointerException, and any other
         * subtype gives null.
         */
        private fun InboxMessage.castToBody(): InboxMessage.V2? = when (this) {
            is InboxMessage.V1 -> throw NullPointerException("id")
            is InboxMessage.V2 -> this
            else -> null
        }
    }
}
