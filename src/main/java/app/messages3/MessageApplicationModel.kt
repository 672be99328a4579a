/*
 * Immutable message record with its title, body, UTC visibility time, read and urgent flags and
 * labels. It also carries an optional image, campaign and template identifiers, and up to two
 * optional actions, each with its own nullable link fields.
 */
package app.messages3

import org.joda.time.DateTime

data class MessageApplicationModel(
    val id: String,
    val messageTemplateId: String?,
    val visibleFromDateTimeUtc: DateTime,
    val type: String,
    val supplier: String?,
    val title: String,
    val body: String,
    val isMessageBodyHtml: Boolean,
    val primaryAction: Action?,
    val secondaryAction: Action?,
    val read: Boolean,
    val urgent: Boolean,
    val labels: List<String>,
    val imageUrl: String?,
    val campaignId: String?
) {

    data class Action(
        val title: String?,
        val websiteUrl: String?,
        val deeplink: String?,
        val packageName: String?
    )
}
