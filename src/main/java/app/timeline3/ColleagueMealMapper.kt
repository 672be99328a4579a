/*
 * Turns a shared-meal presentation into one legacy banner slice for the trip timeline. map derives
 * an id from the presentation, picks a singular or plural colleague line, and returns a
 * one-element list whose banner links to the presentation's URL.
 */
package app.timeline3

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem.UidHelper
import app.trip.timeline.TimelineShareMealPresentation

import com.emburse.allianz.travel.R

import javax.inject.Inject

import timeline.ContentLink
import timeline.TimelineSliceLegacyBannerViewModel
import timeline.TimelineSliceViewModel

@StabilityInferred(parameters = 0)
class ColleagueMealMapper @Inject constructor(
    private val context: Context
) {
    /**
     * Overwritten at the start of every map call before it is read; reading it before the first
     * call throws, since it is lateinit.
     */
    private lateinit var presentationId: String

    fun map(
        presentation: TimelineShareMealPresentation,
        timeFrames: Set<TripTimeWindow>,
        actualDate: Boolean
    ): List<TimelineSliceViewModel> {
        presentationId = UidHelper.buildUid(presentation)
        val numberOfPeople = presentation.numberOfPeople

        // Exactly one person selects the singular string with a literal "1"; any other count, zero
        // included, uses the plural string with the count as text, e.g. 4 passes "4".
        val colleagues = if (numberOfPeople == 1)
            context.getString(R.string.SingularColleagueNearby, "1")
        else
            context.getString(R.string.PluralColleagueNearby, numberOfPeople.toString())


        run {
            // The return inside run exits map itself, so the result always holds exactly one
            // banner, with the app name, two fixed texts, the colleague line, the trip item id and
            // the social link, in that order.
            return listOf(
                TimelineSliceLegacyBannerViewModel(
                    presentationId,
                    IxreLixModel(TimelineItemType.ShareMeal, actualDate),
                    R.drawable.ic_colleague_meal,
                    context.getString(R.string.inAppName),
                    context.getString(R.string.MoreFunTogether),
                    context.getString(R.string.EnjoyMealWithColleagues),
                    colleagues,
                    presentation.tripItemId,
                    ContentLink.SocialLink(presentation.url)
                )
            )
        }
    }
}
