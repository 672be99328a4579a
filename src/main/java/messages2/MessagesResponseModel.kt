/*
 * Gson model of a messages response: a nullable list of messages, each with optional primary and
 * secondary actions, labels and display fields.
 */
package messages2

import com.google.gson.annotations.SerializedName

data class MessagesResponseModel(
    @SerializedName("messages") val messages: List<Message>?
) {

    /**
     * Every field is nullable, so a key missing from the JSON stays null. The Kotlin properties
     * primaryAction and secondaryAction read the JSON keys deeplinkButton and
     * secondaryDeeplinkButton.
     */
    data class Message(
        @SerializedName("deeplinkButton") val primaryAction: Action?,
        @SerializedName("secondaryDeeplinkButton") val secondaryAction: Action?,
        @SerializedName("id") val id: String?,
        @SerializedName("messageTemplateId") val messageTemplateId: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("labels") val labels: List<Label>?,
        @SerializedName("messageBody") val messageBody: String?,
        @SerializedName("isMessageBodyHtml") val isMessageBodyHtml: Boolean?,
        @SerializedName("messageTitle") val messageTitle: String?,
        @SerializedName("messageType") val messageType: String?,
        @SerializedName("notificationId") val notificationId: String?,
        @SerializedName("notificationReference") val notificationReference: String?,
        @SerializedName("read") val read: Boolean?,
        @SerializedName("supplier") val supplier: String?,
        @SerializedName("urgent") val urgent: Boolean?,
        @SerializedName("visibleFromDateTimeUtc") val visibleFromDateTimeUtc: String?,
        @SerializedName("campaignId") val campaignId: String?,
    ) {

        /**
         * A label holds only an optional title.
         */
        data class Label(
            @SerializedName("title") val title: String?
        )

        /**
         * Each button's target is made of an app scheme, deeplink URL, package name, title and
         * website URL, all optional.
         */
        data class Action(
            @SerializedName("appScheme") val appScheme: String?,
            @SerializedName("deeplinkUrl") val deeplinkUrl: String?,
            @SerializedName("packageName") val packageName: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("websiteUrl") val websiteUrl: String?
        )
    }
}
