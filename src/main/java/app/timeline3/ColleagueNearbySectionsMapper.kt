/*
 * Turns one share-a-coffee timeline item into a single legacy banner slice. buildSections first
 * stores the item's uid in presentationId, then picks a singular or plural colleague-count text.
 * It builds the banner from fixed string and image resources plus the item's tripItemId and url.
 * The count text only feeds the banner's accessible description, not its visible text.
 */
package app.timeline3

import android.content.Context
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemShareACoffeePresentationModel as ShareACoffeeItem
import app.trip.timeline.TimelineItem
import com.emburse.allianz.travel.R
import timeline.ContentLink
import timeline.TimelineSliceLegacyBannerViewModel
import timeline.TimelineSliceViewModel
import javax.inject.Inject

class ColleagueNearbySectionsMapper @Inject constructor(
    private val context: Context
) {

    /**
     * Written at the start of every buildSections call and read while that call builds its banner.
     * Reading it before the first call throws, and each call overwrites the value left by the
     * previous one.
     */
    lateinit var presentationId: String

    fun buildSections(
        item: ShareACoffeeItem,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> {
        presentationId = TimelineItem.UidHelper.buildUid(item)
        // A count of exactly 1 gets the singular text with a literal "1". Every other count, zero
        // and negatives included, takes the plural text with the number, so 3 gives the plural
        // string formatted with "3".
        val headerText = item.numberOfPeople.let { numberOfPeople ->
            if (numberOfPeople == 1) {
                context.getString(R.string.SingularColleagueNearby, "1")
            } else {
                context.getString(R.string.PluralColleagueNearby, numberOfPeople.toString())
            }
        }

        return listOf(
            item.run {
                TimelineSliceLegacyBannerViewModel(
                    presentationId = presentationId,
                    analyticsModel = IxreLixModel(
                        timelineItemType = TimelineItemType.ShareACoffee,
                        upcoming = isUpcoming
                    ),
                    imageId = R.drawable.carousel_representation_meeting,
                    primaryText = context.getString(R.string.inAppName),
                    secondaryText = context.getString(R.string.GotTimeToKill),
                    metaText = context.getString(R.string.ShareCoffeeNearby),
                    accessibleContentDescription = headerText,
                    tripItemId = tripItemId,
                    link = ContentLink.SocialLink(url = url)
                )
            }
        )
    }
}

/** The banner under this file's argument names, passed in order to the constructor. */
private fun TimelineSliceLegacyBannerViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    imageId: Int,
    primaryText: String,
    secondaryText: String,
    metaText: String,
    accessibleContentDescription: String?,
    tripItemId: String,
    link: ContentLink?
) = TimelineSliceLegacyBannerViewModel(
    presentationId, analyticsModel, imageId, primaryText, secondaryText, metaText,
    accessibleContentDescription, tripItemId, link
)

/** The analytics model under this file's argument names (type, upcoming). */
private fun IxreLixModel(timelineItemType: TimelineItemType, upcoming: Boolean) =
    IxreLixModel(timelineItemType, upcoming)
