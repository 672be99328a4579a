/*
 * Turns a message application event into the enterprise analytics data model, stamped with the
 * current time, with its event type translated to a fixed label and its campaign and template ids
 * copied.
 */
package app.messages.analytics

import analytics.model.MessageApplicationModel.MessageEventType as EventType
import analytics.model.MessageApplicationModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsMessageDataModel
import org.joda.time.DateTime
import javax.inject.Inject

class EmburseAnalyticsMapper @Inject constructor() {

    fun toDataModel(message: MessageApplicationModel): EmburseAnalyticsMessageDataModel = EmburseAnalyticsMessageDataModel(
        date = DateTime.now(),
        event = when (message.eventType) {
            EventType.MESSAGE_CENTER_OPENED -> "Message Center Opened"
            EventType.MARKED_AS_READ -> "Marked As Read"
            EventType.MARKED_AS_UNREAD -> "Marked As Unread"
            EventType.MESSAGE_OPENED -> "Message Opened"
            EventType.ACTION_CLICKED -> "Action Clicked On"
            EventType.SECONDARY_ACTION_CLICKED -> "Secondary Action Clicked On"
            EventType.DELETED -> "Deleted"
        },
        campaignId = message.campaignId,
        templateId = message.templateId
    )
}
