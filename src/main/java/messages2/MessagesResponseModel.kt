package messages2

import ap.c

/**
 * messages may be null, which is distinct from an empty list.
 */
data class MessagesResponseModel(
    @c("messages") val messages: List<Message>?
) {

    /**
     * Every field is nullable, id included, so consumers must handle any missing value;
     * visibleFromDateTimeUtc stays an unparsed String.
     */
    data class Message(
        @c("deeplinkButton") val primaryAction: Action?,
        @c("secondaryDeeplinkButton") val secondaryAction: Action?,
        @c("id") val id: String?,
        @c("messageTemplateId") val messageTemplateId: String?,
        @c("imageUrl") val imageUrl: String?,
        @c("labels") val labels: List<Label>?,
        @c("messageBody") val messageBody: String?,
        @c("isMessageBodyHtml") val isMessageBodyHtml: Boolean?,
        @c("messageTitle") val messageTitle: String?,
        @c("messageType") val messageType: String?,
        @c("notificationId") val notificationId: String?,
        @c("notificationReference") val notificationReference: String?,
        @c("read") val read: Boolean?,
        @c("supplier") val supplier: String?,
        @c("urgent") val urgent: Boolean?,
        @c("visibleFromDateTimeUtc") val visibleFromDateTimeUtc: String?,
        @c("campaignId") val campaignId: String?,
    ) {

        data class Label(
            @c("title") val title: String?
        )

        data class Action(
            @c("appScheme") val appScheme: String?,
            @c("deeplinkUrl") val deeplinkUrl: String?,
            @c("packageName") val packageName: String?,
            @c("title") val title: String?,
            @c("websiteUrl") val websiteUrl: String?
        )
    }
}
