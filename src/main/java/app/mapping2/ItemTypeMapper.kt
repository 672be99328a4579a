/*
 * Turns a timeline slice category into the analytics relation reported with an event. Most
 * categories map to a fixed relation object. Place instead carries its placeType into
 * Relation.Place. The relation names do not follow the category names; for example, Loading
 * reports Spouse and Weather reports Agent. Anyone reading these events must therefore decode them
 * through this table.
 */
package app.mapping2

import app.analytics.AnalyticsProviderEvent
import javax.inject.Inject
import timeline.TimelineSliceCategory

class ItemTypeMapper @Inject constructor() {

    fun mapItemType(sliceCategory: TimelineSliceCategory): AnalyticsProviderEvent.Relation =
        when (sliceCategory) {
            is TimelineSliceCategory.Activity2 -> AnalyticsProviderEvent.Relation.Subscriber
            TimelineSliceCategory.Accommodation -> AnalyticsProviderEvent.Relation.Neighbor
            TimelineSliceCategory.Empty -> AnalyticsProviderEvent.Relation.Member
            TimelineSliceCategory.Loading -> AnalyticsProviderEvent.Relation.Spouse
            TimelineSliceCategory.Unknown -> AnalyticsProviderEvent.Relation.Reviewer
            TimelineSliceCategory.Unspecified -> AnalyticsProviderEvent.Relation.Parent
            is TimelineSliceCategory.Place -> AnalyticsProviderEvent.Relation.Place(sliceCategory.placeType)
            TimelineSliceCategory.Transit -> AnalyticsProviderEvent.Relation.Companion
            TimelineSliceCategory.Weather -> AnalyticsProviderEvent.Relation.Agent
        }
}
