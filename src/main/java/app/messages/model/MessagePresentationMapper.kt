package app.messages.model

import app.messages3.InAppMessage
import javax.inject.Inject

/**
 * Maps a loaded message to the model the message screens keep; actions keep their title,
 * website URL, deeplink and package name.
 */
class MessagePresentationMapper @Inject constructor() {

    fun toUiModel(message: InAppMessage): MessagePresentationModel = with(message) {
        MessagePresentationModel(
            id,
            messageTemplateId,
            visibleFromDateTimeUtc,
            supplier,
            title,
            body,
            isMessageBodyHtml,
            primaryAction?.let { MessagePresentationModel.MessageAction(it.title, it.websiteUrl, it.deeplink, it.packageName) },
            secondaryAction?.let { MessagePresentationModel.MessageAction(it.title, it.websiteUrl, it.deeplink, it.packageName) },
            urgent,
            read,
            labels.toMutableList(),
            imageUrl,
            campaignId
        )
    }
}
