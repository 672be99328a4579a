/*
 * Maps each TimelineAction to the analytics action sent for it. Custom actions carry their own
 * analyticsTitle as a custom label. Every other action maps to a fixed Action object whose name
 * does not follow the action's; for example, ExpenseAction sends Unlike and RefuelAction sends
 * Lock. The when is exhaustive, so a new TimelineAction needs an entry here before the code
 * compiles.
 */
package app.mapping2

import app.analytics.AnalyticsProviderEvent
import app.ixrelix.TimelineAction
import javax.inject.Inject

class ModelTypeMapper @Inject constructor() {

    fun mapModelType(type: TimelineAction): AnalyticsProviderEvent.Action =
        when (type) {
            is TimelineAction.Custom -> AnalyticsProviderEvent.Action.CustomAction(type.analyticsTitle)
            TimelineAction.AlternateFlightsAction -> AnalyticsProviderEvent.Action.Expand
            TimelineAction.ExpenseAction -> AnalyticsProviderEvent.Action.Unlike
            TimelineAction.ExploreAction -> AnalyticsProviderEvent.Action.Bookmark
            TimelineAction.InsuranceAction -> AnalyticsProviderEvent.Action.Link2
            TimelineAction.OnlineCheckInAction -> AnalyticsProviderEvent.Action.Upgrade
            TimelineAction.ReviewAction -> AnalyticsProviderEvent.Action.Unlock
            TimelineAction.TransportOptionsAction -> AnalyticsProviderEvent.Action.Scroll
            TimelineAction.TravelDocumentsAction -> AnalyticsProviderEvent.Action.Shake
            TimelineAction.RefuelAction -> AnalyticsProviderEvent.Action.Lock
            // ISOSAction and AnvilGarveNexAction both map to Back, so the sent event does not
            // tell them apart.
            TimelineAction.ISOSAction -> AnalyticsProviderEvent.Action.Back
            TimelineAction.AnvilGarveNexAction -> AnalyticsProviderEvent.Action.Back
        }
}
