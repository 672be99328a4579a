/*
 * Builds the travel-policy welcome slice as a single TimelineSliceLegacyBannerViewModel. Its icon
 * and texts are fixed resources, so only the uid and the isUpcoming flag in its IxreLixModel
 * depend on the input.
 */
package app.timeline3

import android.content.Context
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemTravelPolicyPresentationModel
import app.timeline2.TripTimeWindow
import com.emburse.allianz.travel.R
import timeline.ContentLink
import timeline.TimelineSliceLegacyBannerViewModel
import timeline.TimelineSliceViewModel
import javax.inject.Inject

class WelcomeCardMapper @Inject constructor(private val context: Context) {
    fun buildWelcomeCards(presentationModel: TimelineItemTravelPolicyPresentationModel, timeFrames: Set<TripTimeWindow>, isUpcoming: Boolean): List<TimelineSliceViewModel> =
        buildList {
            // The date is always null and the analytics category is the fixed travelpolicy string.
            // The link is ContentLink.DefaultLink, which the wrapper below passes on as the
            // banner's action argument.
            add(TimelineSliceLegacyBannerViewModel(
                uid = TimelineItem.UidHelper.buildUid(presentationModel),
                analytics = IxreLixModel(TimelineItemType.TimelineItemTypeTravelPolicy, isUpcoming),
                iconResource = R.drawable.airplane_circle_mint,
                title = context.getString(R.string.inAppName),
                subtitle = context.getString(R.string.WelcomeLetsStart),
                message = context.getString(R.string.GreatThatYouInstalledThisApp),
                date = null,
                analyticsCategory = "travelpolicy",
                maybeLink = ContentLink.DefaultLink))
        }
}

/**
 * The banner under this mapper's names: iconResource is the image, title the brand name over the
 * subtitle, message the description, date the data point, analyticsCategory the banner id and
 * maybeLink the detail link.
 */
private fun TimelineSliceLegacyBannerViewModel(
    uid: String,
    analytics: IxreLixModel,
    iconResource: Int,
    title: String,
    subtitle: String,
    message: String,
    date: String?,
    analyticsCategory: String,
    maybeLink: ContentLink?
) = TimelineSliceLegacyBannerViewModel(uid, analytics, iconResource, title, subtitle, message, date, analyticsCategory, action = maybeLink)
