/*
 * Turns a shared-ride presentation into one legacy banner slice that suggests saving money by
 * sharing a ride. map builds an id from the presentation, picks a singular or plural colleague
 * line from the number of people, and returns a one-element list whose banner links to the
 * presentation's URL.
 */
package app.timeline3

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem.UidHelper
import app.trip.timeline.TimelineShareRidePresentation

import com.emburse.allianz.travel.R

import javax.inject.Inject

import timeline.ContentLink
import timeline.TimelineSliceLegacyBannerViewModel
import timeline.TimelineSliceViewModel

@StabilityInferred(parameters = 0)
class SavingsMapper @Inject constructor(
    private val context: Context
) {
    fun map(
        presentation: TimelineShareRidePresentation,
        timeFrames: Set<TripTimeWindow>,
        actualDate: Boolean
    ): List<TimelineSliceViewModel> {
        val presentationId = UidHelper.buildUid(presentation)
        val numberOfPeople = presentation.numberOfPeople

        // One person yields the singular string with "1"; any other count, zero included, yields
        // the plural string with the count, e.g. 2 passes "2".
        val colleagues = if (numberOfPeople == 1)
            context.getString(R.string.SingularColleagueNearby, "1")
        else
            context.getString(R.string.PluralColleagueNearby, numberOfPeople.toString())


        run {
            // Returns from map directly, so the list always holds exactly one ShareRide banner
            // with the savings icon and the social link.
            return listOf(
                TimelineSliceLegacyBannerViewModel(
                    presentationId,
                    IxreLixModel(TimelineItemType.ShareRide, actualDate),
                    R.drawable.ic_savings_banner,
                    context.getString(R.string.inAppName),
                    context.getString(R.string.WhyNotSaveMoney),
                    context.getString(R.string.ShareARideToDestination),
                    colleagues,
                    presentation.tripItemId,
                    ContentLink.SocialLink(presentation.url)
                )
            )
        }
    }

}
