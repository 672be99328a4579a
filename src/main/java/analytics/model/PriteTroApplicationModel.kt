/*
 * Models a PriteTro analytics event as a value: one of four event types plus optional campaign,
 * template and trip identifiers, and a reference timeline item type and relative position that are
 * both kept as strings. equals and hashCode walk the same six fields in the same order, so equal
 * events hash equally, and toString prints all six.
 */
package analytics.model

class PriteTroApplicationModel(
    val eventType: PriteTroEventType,
    val campaignId: String?,
    val templateId: String?,
    val tripId: String?,
    val referenceTimelineItemType: String?,
    val referenceRelativePosition: String?
) : AnalyticsEvent {

    /**
     * Fields compare with ==, so two null identifiers count as equal, while a null and a non-null
     * value do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriteTroApplicationModel) return false

        if (eventType != other.eventType) return false
        if (campaignId != other.campaignId) return false
        if (templateId != other.templateId) return false
        if (tripId != other.tripId) return false
        if (referenceTimelineItemType != other.referenceTimelineItemType) return false
        if (referenceRelativePosition != other.referenceRelativePosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + (referenceTimelineItemType?.hashCode() ?: 0)
        result = 31 * result + (referenceRelativePosition?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "EmburseAnalyticsPriteTroApplicationModel(eventType=$eventType, " +
                "campaignId=$campaignId, templateId=$templateId, tripId=$tripId, " +
                "referenceTimelineItemType=$referenceTimelineItemType, " +
                "referenceRelativePosition=$referenceRelativePosition)"

    /**
     * Only these four values can fill eventType, which every instance must have.
     */
    enum class PriteTroEventType {
        SHOWN,
        PRIMARY_ACTION_CLICKED,
        SECONDARY_ACTION_CLICKED,
        DELETED
    }
}
