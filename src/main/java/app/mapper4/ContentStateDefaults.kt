/*
 * Supplies fixed analytics context for hover timeline events: as an EventBuilder subclass it
 * overrides only the feature, owner screen and location values and adds no other logic.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature.Tours
import app.analytics.AnalyticsProviderEvent.Placement.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.events4.EventBuilder
import app.timeline4.TimelineEvent.HoverEvent
import javax.inject.Inject

class ContentStateDefaults @Inject constructor () : EventBuilder<HoverEvent, AnalyticsProviderEvent>() {

    override val feature = Tours

    override val owner = Screen.Hotels

    override val location = Relation
}
