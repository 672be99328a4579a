/*
 * Turns a remote messages response into enterprise message models, skipping any message that lacks
 * required data. map hands each non-null entry to the private toModel extension, which builds one
 * model or returns null, and mapNotNull drops those nulls.
 */
package app.message.mapper

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import com.ixsatix.travel.remote.utils.RemoteDateParser
import mapping2.Mapper
import messages2.MessagesResponseModel
import javax.inject.Inject

class MessageEnterpriseMapper @Inject constructor(private val dateParser: RemoteDateParser) :
    Mapper<MessagesResponseModel, List<MessageEnterpriseModel>> {

    /**
     * Returns null if the response has no messages list, and an empty list if every entry was
     * dropped.
     */
    override fun map(remoteModel: MessagesResponseModel): List<MessageEnterpriseModel>? {
        return remoteModel.messages?.mapNotNull { message -> message?.toModel() }
    }

    private fun MessagesResponseModel.Message?.toModel(): MessageEnterpriseModel? {
        // Each requireNotNull or date parse failure throws, and the catch turns it into null, so
        // one bad message is skipped instead of failing the whole list.
        return try {
            val message = requireNotNull(this)
            // Optional flags fall back to false: isMessageBodyHtml is true only for an explicit
            // true, and labels keep only titled entries, defaulting to an empty list.
            MessageEnterpriseModel(
                id = requireNotNull(message.id),
                messageTemplateId = message.messageTemplateId,
                notificationReference = message.notificationReference,
                visibleFrom = requireNotNull(dateParser.formatter.withOffsetParsed().parseDateTime(requireNotNull(message.visibleFromDateTimeUtc))),
                messageType = requireNotNull(message.messageType),
                messageTitle = requireNotNull(message.messageTitle),
                messageBody = requireNotNull(message.messageBody),
                supplier = message.supplier,
                isMessageBodyHtml = message.isMessageBodyHtml == true,
                deeplinkButton = message.deeplinkButton?.let { deeplinkButton -> MessageEnterpriseModel.Action(deeplinkButton.deeplinkUrl, deeplinkButton.packageName, deeplinkButton.websiteUrl, deeplinkButton.title) },
                secondaryDeeplinkButton = message.secondaryDeeplinkButton?.let { deeplinkButton -> MessageEnterpriseModel.Action(deeplinkButton.deeplinkUrl, deeplinkButton.packageName, deeplinkButton.websiteUrl, deeplinkButton.title) },
                isRead = message.read ?: false,
                isPriority = message.urgent ?: false,
                labels = message.labels?.mapNotNull { it?.title } ?: emptyList(),
                imageUrl = message.imageUrl,
                campaignId = message.campaignId
            )

        } catch (e: Exception) {
            null
        }
    }
}
