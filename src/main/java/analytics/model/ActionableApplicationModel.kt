/*
 * Models one actionable analytics event as a value: an event type, four optional string
 * identifiers and two integer counts. Hand-written equals and hashCode compare and combine the
 * same fields, so equal events hash alike and collapse in sets or map keys. toString prints every
 * field under a prefixed label.
 */
package analytics.model

/**
 * Equality and hash cover all seven fields, so two events that differ only in position or
 * numberOfMinovo are distinct.
 */
class ActionableApplicationModel(
    val eventType: ActionableEventType,
    val campaignId: String?,
    val templateId: String?,
    val tripItemId: String?,
    val timelineItemType: String?,
    val position: Int,
    val numberOfMinovo: Int
) : AnalyticsEvent {

    /**
     * Every instance carries exactly one of these four types, since eventType is non-null.
     */
    enum class ActionableEventType {
        EXPANDED_SHOWN,
        COLLAPSED_SHOWN,
        ACTION_CLICKED,
        DELETED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionableApplicationModel) return false

        if (eventType != other.eventType) return false
        if (campaignId != other.campaignId) return false
        if (templateId != other.templateId) return false
        if (tripItemId != other.tripItemId) return false
        if (timelineItemType != other.timelineItemType) return false
        if (position != other.position) return false
        if (numberOfMinovo != other.numberOfMinovo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, using 0 for a null string; an
        // Int field adds itself, so a position of 3 adds 3 after the multiply.
        var result = eventType.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (tripItemId?.hashCode() ?: 0)
        result = 31 * result + (timelineItemType?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + numberOfMinovo
        return result
    }

    override fun toString() =
        "EmburseAnalyticsActionableApplicationModel(eventType=$eventType, " +
                "campaignId=$campaignId, templateId=$templateId, tripItemId=$tripItemId, " +
                "timelineItemType=$timelineItemType, position=$position, " +
                "numberOfMinovo=$numberOfMinovo)"
}
