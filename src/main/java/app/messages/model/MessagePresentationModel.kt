/*
 * Holds one message for display: its identity, sent time, title and body, up to two actions,
 * flags, labels and an optional image. Only read can be reassigned, and labels is a mutable list.
 */
package app.messages.model

import org.joda.time.DateTime

data class MessagePresentationModel(
    val id: String,
    val messageTemplateId: String?,
    val sentTime: DateTime,
    val supplier: String?,
    val title: String,
    val body: String,
    val isMessageBodyHtml: Boolean,
    val primaryAction: MessageAction?,
    val secondaryAction: MessageAction?,
    val urgent: Boolean,
    var read: Boolean,
    val labels: MutableList<String>,
    val imageUrl: String?,
    val campaignId: String?
) {
    data class MessageAction(
        val title: String?,
        val websiteUrl: String?,
        val deeplink: String?,
        val packageName: String?
    )
}
