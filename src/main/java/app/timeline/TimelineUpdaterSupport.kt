package app.timeline

import app.ixrelix.TimelineAction
import app.ixrelix.TimelineActionableAnalyticsModel
import app.ixrelix.TimelineItemType
import app.timeline2.TripTimeWindow
import app.timeline2.TripTimeWindowClassifier
import org.joda.time.DateTime

/*
 * Names the timeline's demo list (TimelineUpdater) uses for the analytics item types that
 * app.ixrelix.TimelineItemType keeps only under R8's placeholder names. The placeholders follow the
 * alphabetical order of the real cases, which are those of app.trip.timeline.TimelineItemType plus
 * the two data classes (Place = N, TransportSuggestion = X): A AddHotel, B Banner, C Branding,
 * D CarRentalDropOff (TripDetailsMapper), E CarRentalPickUp, F CarService, ..., J HotelCheckOut,
 * K HotelStay, L Meeting, M Office, ..., Z Trip (TripTimelineMapper), A0 TripEnd.
 */
val TimelineItemType.Companion.Banner: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantB
val TimelineItemType.Companion.Branding: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantC
val TimelineItemType.Companion.CarRental: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantE
val TimelineItemType.Companion.CarService: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantF
val TimelineItemType.Companion.HotelCheckOut: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantJ
val TimelineItemType.Companion.HotelStay: TimelineItemType get() = TimelineItemType.TimelineItemTypeVariantK

/** An actionable's analytics, numbered as the [currentItem]-th card of [totalItems]. */
fun TimelineActionableAnalyticsModel(
    timelineItemType: TimelineItemType,
    actionableType: TimelineAction,
    isUpcoming: Boolean,
    templateId: String,
    campaignId: String?,
    tripItemId: String,
    timelineItemTypeName: String,
    totalItems: Int,
    currentItem: Int
) = TimelineActionableAnalyticsModel(
    timelineItemType, actionableType, isUpcoming, templateId, campaignId, tripItemId, timelineItemTypeName,
    actionableCardPosition = currentItem, actionableCardCount = totalItems
)

/** Items without a start or an end fall in no time window. */
fun TripTimeWindowClassifier.windowsFor(startTime: DateTime?, endTime: DateTime?): Set<TripTimeWindow> =
    if (startTime == null || endTime == null) emptySet() else windowsFor(startTime, endTime)

/** The sample timeline over a loaded list whose elements are all timeline items. */
@JvmName("createSampleTimelineOfLoaded")
fun createSampleTimeline(existingItems: List<*>): MutableList<app.trip.timeline.TimelineItem> =
    createSampleTimeline(existingItems.map { it as app.trip.timeline.TimelineItem })
