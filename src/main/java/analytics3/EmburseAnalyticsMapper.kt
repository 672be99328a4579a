/*
 * Converts enterprise analytics models into remote analytics events. The event class is chosen by
 * the model's runtime type. Every branch copies the shared date, event, campaign and template
 * fields, then adds the fields specific to that kind of event. The date is formatted by the one
 * formatter held on the class. Models of any other type give null, so callers must handle a
 * missing event.
 */
package analytics3

import analytics4.ActionableAnalyticsEvent
import analytics4.AnalyticsRemoteModel
import analytics4.ContextualTipAnalyticsEvent
import analytics4.MessageAnalyticsEvent
import analytics4.PriteTroAnalyticsEvent
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsActionableDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsContextualTipDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsMessageDataModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsPriteTroDataModel
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class EmburseAnalyticsMapper @Inject constructor() {

    /**
     * Prints whole seconds and no fraction, with the zone offset written with a colon, such as
     * +02:00. Joda formatters are immutable, so this single instance serves every call.
     */
    val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")

    fun mapToEvent(enterpriseModel: EmburseAnalyticsModel): AnalyticsRemoteModel.AnalyticsEvent? {
        // The branch is picked by the first matching type check; the else branch returns null
        // instead of throwing.
        return when (enterpriseModel) {
            is EmburseAnalyticsActionableDataModel -> {
                // The model's position field is sent as itemPosition; the remaining fields keep
                // their names.
                analytics4.ActionableAnalyticsEvent(
                    date = formatter.print(enterpriseModel.date),
                    event = enterpriseModel.event,
                    campaignId = enterpriseModel.campaignId,
                    templateId = enterpriseModel.templateId,
                    tripItemId = enterpriseModel.tripItemId,
                    timelineItemType = enterpriseModel.timelineItemType,
                    itemPosition = enterpriseModel.position,
                    numberOfMinovo = enterpriseModel.numberOfMinovo
                )
            }
            is EmburseAnalyticsContextualTipDataModel -> {
                // A contextual tip event carries the trip item fields, but it has no position or
                // count.
                ContextualTipAnalyticsEvent(
                    date = formatter.print(enterpriseModel.date),
                    event = enterpriseModel.event,
                    campaignId = enterpriseModel.campaignId,
                    templateId = enterpriseModel.templateId,
                    tripItemId = enterpriseModel.tripItemId,
                    timelineItemType = enterpriseModel.timelineItemType
                )
            }
            is EmburseAnalyticsMessageDataModel -> {
                // Message events carry only the four shared fields.
                MessageAnalyticsEvent(
                    date = formatter.print(enterpriseModel.date),
                    event = enterpriseModel.event,
                    campaignId = enterpriseModel.campaignId,
                    templateId = enterpriseModel.templateId
                )
            }
            is EmburseAnalyticsPriteTroDataModel -> {
                // Unlike the other events, this one refers to the whole trip through tripId and
                // gives a reference item type and relative position.
                PriteTroAnalyticsEvent(
                    date = formatter.print(enterpriseModel.date),
                    event = enterpriseModel.event,
                    campaignId = enterpriseModel.campaignId,
                    templateId = enterpriseModel.templateId,
                    tripId = enterpriseModel.tripId,
                    referenceTimelineItemType = enterpriseModel.referenceTimelineItemType,
                    referenceRelativePosition = enterpriseModel.referenceRelativePosition
                )
            }
            else -> null
        }
    }
}
