/*
 * Models a message analytics event as a value: one of seven event types plus optional campaign and
 * template identifiers, all three covered by equals, hashCode and toString.
 */
package analytics.model

class MessageApplicationModel(
    val eventType: MessageEventType,
    val campaignId: String?,
    val templateId: String?
) : AnalyticsEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageApplicationModel) return false

        if (eventType != other.eventType) return false
        if (campaignId != other.campaignId) return false
        if (templateId != other.templateId) return false

        return true
    }

    /**
     * The result works out to eventType's hash times 961, plus campaignId's hash times 31, plus
     * templateId's hash, with nulls counting as 0.
     */
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "EmburseAnalyticsMessageApplicationModel(eventType=$eventType, campaignId=$campaignId, " +
                "templateId=$templateId)"

    enum class MessageEventType {
        MESSAGE_CENTER_OPENED,
        MARKED_AS_READ,
        MARKED_AS_UNREAD,
        MESSAGE_OPENED,
        ACTION_CLICKED,
        SECONDARY_ACTION_CLICKED,
        DELETED
    }
}
