/*
 * Models a contextual tip analytics event as a value: a shown or tapped type plus four optional
 * string identifiers. equals and hashCode use the same five fields in the same order, which keeps
 * the rule that equal events hash equally, and toString lists them all.
 */
package analytics.model

class ContextualTipApplicationModel(
    val eventType: ContextualTipEventType,
    val campaignId: String?,
    val templateId: String?,
    val tripItemId: String?,
    val timelineItemType: String?
) : AnalyticsEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextualTipApplicationModel) return false

        if (eventType != other.eventType) return false
        if (campaignId != other.campaignId) return false
        if (templateId != other.templateId) return false
        if (tripItemId != other.tripItemId) return false
        if (timelineItemType != other.timelineItemType) return false

        return true
    }

    /**
     * A null identifier contributes 0, so a null campaignId and one whose hash is 0 hash alike,
     * yet equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (tripItemId?.hashCode() ?: 0)
        result = 31 * result + (timelineItemType?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "EmburseAnalyticsContextualTipApplicationModel(eventType=$eventType, " +
                "campaignId=$campaignId, templateId=$templateId, " +
                "tripItemId=$tripItemId, timelineItemType=$timelineItemType)"

    enum class ContextualTipEventType {
        SHOWN,
        TAPPED
    }
}
