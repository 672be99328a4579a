package app.ids

import app.trip.timeline.TimelineItem

/**
 * The id an icon slice hands back when it is tapped (TwoRowHolder -> IconSliceClickHandler ->
 * TimelinePresenter.openItemDetail): the trip item's own id, which the presenter looks up among the
 * shown trip items to open that item's detail screen. Slices built from one trip item share it; the
 * per-slice diffing key is the presentation uid, not this id.
 */
fun TimelineItem.applicationId(): String = tripItemId.orEmpty()

/**
 * The same helper under the names the timeline mappers call it by (build, getApplicationId,
 * buildApplicationId, resolve, applicationId, createAnalyticsTripInfoModel, tripDayKey).
 */
object ApplicationIds {
    @JvmStatic fun build(item: TimelineItem): String = item.applicationId()
    @JvmStatic fun getApplicationId(item: TimelineItem): String = item.applicationId()
    @JvmStatic fun buildApplicationId(item: TimelineItem): String = item.applicationId()
    @JvmStatic fun resolve(item: TimelineItem): String = item.applicationId()
    @JvmStatic fun applicationId(item: TimelineItem): String = item.applicationId()
    @JvmStatic fun createAnalyticsTripInfoModel(item: TimelineItem): String = item.applicationId()
    @JvmStatic fun tripDayKey(item: TimelineItem): String = item.applicationId()
}
