/*
 * Turns a trip item's contextual tip into a timeline tip slice. createContextualTip copies the
 * tip's text and analytics title. It builds an analytics block from the item type, the upcoming
 * flag, the tip id, the campaign id and the trip item id. It also adds the related item's
 * analytics name, chosen from the slice category and, for places, from the place category. The
 * tip's action becomes at most one typed action, picked by a fixed precedence among its three
 * targets. The private functions at the end of the file map the arguments onto the real
 * constructors, so call sites here use the mapper's own parameter names.
 */
package app.timeline3

import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import javax.inject.Inject
import timeline.TimelineSliceCategory
import timeline.TimelineSliceContextualTipViewModel

/**
 * Holds no state, so one injected instance can serve any number of calls.
 */
class ContextualTipMapper @Inject constructor() {
    /**
     * Builds the whole slice in one expression. presentationId and category pass through
     * unchanged, and the same category value also drives the analytics name lookup below. The
     * three positional nulls in the analytics call fill feature, name and reference, so a tip
     * slice never carries those.
     */
    fun createContextualTip(
        presentationId: String,
        relatedTimelineItemType: TimelineSliceCategory,
        analyticsType: TimelineItemType,
        isUpcomingTimelineItemType: Boolean,
        contextualTip: TimelineItemContextualTipPresentationModel,
        tripItemId: String
    ): TimelineSliceContextualTipViewModel = TimelineSliceContextualTipViewModel(
        presentationId = presentationId,
        analytics = IxreLixModel(
            type = analyticsType,
            isUpcomingTimelineItemType = isUpcomingTimelineItemType,
            null,
            null,
            null,
            contextualTipId = contextualTip.id,
            contextualTipCampaignId = contextualTip.campaignId,
            tripId = tripItemId,
            relatedTimelineItemType = when (relatedTimelineItemType) {
                // This when is used as an argument value, so it must cover every category, and a
                // new TimelineSliceCategory case fails to compile until a branch is added here.
                // Each case yields a fixed string, which is written to the analytics field
                // timelineItemTypeName. For example, TimelineSliceCategory.Loading, which the car
                // service mapper passes, gives "CarService".
                TimelineSliceCategory.Unspecified -> "CarRental"
                TimelineSliceCategory.Loading -> "CarService"
                TimelineSliceCategory.Empty -> "Flight"
                TimelineSliceCategory.Activity2.Hotel -> "Animal"
                TimelineSliceCategory.Activity2.Restaurant -> "Bicycle"
                TimelineSliceCategory.Activity2.Flight -> "Bus"
                TimelineSliceCategory.Activity2.Rental -> "Cablecar"
                TimelineSliceCategory.Activity2.Parking -> "Car"
                TimelineSliceCategory.Activity2.Tour -> "Ferry"
                TimelineSliceCategory.Activity2.Event2 -> "Foot"
                TimelineSliceCategory.Activity2.Museum -> "Helicopter"
                TimelineSliceCategory.Activity2.Park -> "Plane"
                TimelineSliceCategory.Activity2.Beach -> "Rideshare"
                TimelineSliceCategory.Activity2.Nightlife -> "Shuttle"
                TimelineSliceCategory.Activity2.Shopping -> "Subway"
                TimelineSliceCategory.Activity2.Landmark -> "Taxi"
                TimelineSliceCategory.Activity2.Theatre -> "Towncar"
                TimelineSliceCategory.Activity2.Gallery -> "Train"
                TimelineSliceCategory.Activity2.Sport -> "Tram"
                TimelineSliceCategory.Activity2.Nature -> "Uber"
                // Activity2.Other has no name of its own and is reported as "UNSUPPORTED", the
                // same string the place branch uses for custom and unknown places.
                TimelineSliceCategory.Activity2.Other -> "UNSUPPORTED"
                TimelineSliceCategory.Transit -> "Meeting"
                TimelineSliceCategory.Accommodation -> "Office"
                is TimelineSliceCategory.Place -> when (relatedTimelineItemType.placeType) {
                    // Places are matched on their placeType, which relies on the smart cast from
                    // the is check above. Most place categories report their own name verbatim.
                    PlaceViewCategory.Restaurant -> "Restaurant"
                    PlaceViewCategory.Cafe -> "Cafe"
                    PlaceViewCategory.Bar -> "Bar"
                    PlaceViewCategory.MealDelivery -> "MealDelivery"
                    PlaceViewCategory.MealTakeaway -> "MealTakeaway"
                    PlaceViewCategory.Airport -> "Airport"
                    PlaceViewCategory.Lodging -> "Lodging"
                    PlaceViewCategory.Atm -> "Atm"
                    PlaceViewCategory.RentACar -> "RentACar"
                    PlaceViewCategory.SubwayStation -> "SubwayStation"
                    PlaceViewCategory.TrainStation -> "TrainStation"
                    PlaceViewCategory.TransitStation -> "TransitStation"
                    PlaceViewCategory.TaxiStand -> "TaxiStand"
                    PlaceViewCategory.GasStation -> "GasStation"
                    PlaceViewCategory.Supermarket -> "Supermarket"
                    PlaceViewCategory.ConvenienceStore -> "ConvenienceStore"
                    PlaceViewCategory.ShoppingMall -> "ShoppingMall"
                    PlaceViewCategory.Pharmacy -> "Pharmacy"
                    PlaceViewCategory.NightClub -> "NightClub"
                    PlaceViewCategory.Park -> "Park"
                    PlaceViewCategory.Museum -> "Museum"
                    PlaceViewCategory.TouristAttraction -> "TouristAttraction"
                    PlaceViewCategory.Gym -> "Gym"
                    PlaceViewCategory.Embassy -> "Embassy"
                    PlaceViewCategory.Hospital -> "Hospital"
                    PlaceViewCategory.Police -> "Police"
                    is PlaceViewCategory.TopDestination -> "TopDestinations"
                    is PlaceViewCategory.CustomCategory,
                    PlaceViewCategory.Unknown -> "UNSUPPORTED"

                }
                // Weather and Unknown sit after the nested place when and outside it, so they are
                // slice categories, not place categories.
                TimelineSliceCategory.Weather -> "Rail"
                TimelineSliceCategory.Unknown -> "Stay"
            }
        ),
        analyticsTitle = contextualTip.analyticsTitle,
        category = relatedTimelineItemType,
        text = contextualTip.text,
        action = contextualTip.action?.let {
            // A present action whose three targets are all null or empty yields no action at all,
            // the same as a tip without one.
            when {
                // Targets are tried in the order deep link, package name, website URL, and the
                // first non-empty one wins. For example, a tip with an empty deep link and both a
                // package name and a URL becomes a PackageNameAction, and the URL is ignored.
                !it.deepLink.isNullOrEmpty() -> TimelineSliceContextualTipViewModel.ContextualTipAction.DeepLinkAction(it.deepLink)
                !it.packageName.isNullOrEmpty() -> TimelineSliceContextualTipViewModel.ContextualTipAction.PackageNameAction(it.packageName)
                // The website URL is used only when both earlier targets are null or empty.
                !it.websiteUrl.isNullOrEmpty() -> TimelineSliceContextualTipViewModel.ContextualTipAction.WebsiteUrlAction(it.websiteUrl)
                else -> null
            }

        }
    )
}

/**
 * A tip's analytics under the names this mapper gives the fields: the item type and whether it is
 * upcoming, then feature, name and reference, the tip's id and campaign (template and campaign ids),
 * the trip item and the related item's analytics name.
 */
private fun IxreLixModel(
    type: TimelineItemType,
    isUpcomingTimelineItemType: Boolean,
    feature: app.analytics.AnalyticsProviderEvent.Feature?,
    name: app.analytics.AnalyticsProviderEvent.Action?,
    reference: String?,
    contextualTipId: String?,
    contextualTipCampaignId: String?,
    tripId: String?,
    relatedTimelineItemType: String?
) = app.ixrelix.IxreLixModel(
    timelineItemType = type, isUpcoming = isUpcomingTimelineItemType, feature = feature, name = name,
    reference = reference, templateId = contextualTipId, campaignId = contextualTipCampaignId,
    tripItemId = tripId, timelineItemTypeName = relatedTimelineItemType
)

/** The tip slice under this mapper's names: analytics, and category for the related item type. */
private fun TimelineSliceContextualTipViewModel(
    presentationId: String,
    analytics: app.ixrelix.IxreLixModel,
    analyticsTitle: String,
    category: TimelineSliceCategory,
    text: String,
    action: TimelineSliceContextualTipViewModel.ContextualTipAction?
) = TimelineSliceContextualTipViewModel(presentationId, analytics, analyticsTitle, relatedTimelineItemType = category, text = text, action = action)
