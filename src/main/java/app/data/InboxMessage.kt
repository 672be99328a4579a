/*
 * Represents an inbox message in one of two shapes, which callers tell apart with an exhaustive
 * when over the sealed subclasses. V1 can be created empty and filled in field by field, while V2
 * must be built complete and cannot change afterwards.
 */
package app.data

import org.joda.time.DateTime

sealed class InboxMessage {
    /**
     * Every field is a nullable or defaulted var, so nothing here guarantees that an id, title or
     * body is present.
     */
    data class V1(
        var id: String? = null,
        var messageTemplateId: String? = null,
        var notificationReference: String? = null,
        var visibleFromDateTimeUtc: DateTime? = null,
        var type: String? = null,
        var supplier: String? = null,
        var title: String? = null,
        var body: String? = null,
        var action: String? = null,
        var read: Boolean = false,
        var urgent: Boolean = false,
        var labels: List<String>? = null,
        var imageUrl: String? = null,
        var campaignId: String? = null
    ) : InboxMessage()

    data class V2(
        val id: String,
        val templateId: String?,
        val notificationReference: String?,
        val visibleFromDateTimeUtc: DateTime,
        val type: String,
        val supplier: String?,
        val title: String,
        val body: String,
        val isMessageBodyHtml: Boolean,
        val primaryAction: V2Action?,
        val secondaryAction: V2Action?,
        val read: Boolean,
        val urgent: Boolean,
        val labels: List<String>,
        val imageUrl: String?,
        val campaignId: String?
    ) : InboxMessage() {
        /**
         * All four fields are nullable, so an action may carry only some of its targets.
         */
        data class V2Action(
            val deeplinkUrl: String?,
            val packageName: String?,
            val websiteUrl: String?,
            val title: String?
        )
    }
}
