package app.message.mapper

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import messages2.MessagesResponseModel
import org.joda.time.DateTime

// The message models under the names MessageEnterpriseMapper uses (the JSON keys of the messages
// response: deeplinkButton, messageTitle, read, urgent, ...).

/** The response's primary button (JSON "deeplinkButton"). */
internal val MessagesResponseModel.Message.deeplinkButton: MessagesResponseModel.Message.Action?
    get() = primaryAction

/** The response's second button (JSON "secondaryDeeplinkButton"). */
internal val MessagesResponseModel.Message.secondaryDeeplinkButton: MessagesResponseModel.Message.Action?
    get() = secondaryAction

/** A message built from the response fields, named as in the response. */
internal fun MessageEnterpriseModel(
    id: String,
    messageTemplateId: String?,
    notificationReference: String?,
    visibleFrom: DateTime,
    messageType: String,
    messageTitle: String,
    messageBody: String,
    supplier: String?,
    isMessageBodyHtml: Boolean,
    deeplinkButton: MessageEnterpriseModel.Action?,
    secondaryDeeplinkButton: MessageEnterpriseModel.Action?,
    isRead: Boolean,
    isPriority: Boolean,
    labels: List<String>,
    imageUrl: String?,
    campaignId: String?
): MessageEnterpriseModel = MessageEnterpriseModel(
    id = id,
    templateId = messageTemplateId,
    notificationReference = notificationReference,
    visibleFromDateTimeUtc = visibleFrom,
    type = messageType,
    supplier = supplier,
    title = messageTitle,
    body = messageBody,
    isMessageBodyHtml = isMessageBodyHtml,
    primaryAction = deeplinkButton,
    secondaryAction = secondaryDeeplinkButton,
    read = isRead,
    urgent = isPriority,
    labels = labels,
    imageUrl = imageUrl,
    campaignId = campaignId
)
