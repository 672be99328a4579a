/*
 * Builds the trip-end slices: always one TimelineSliceRoundedFooterViewModel keyed by the
 * presentation model's uid, with no other data taken from the model.
 */
package app.timeline3

import app.timeline2.TripTimeWindow
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemTripEndPresentationModel
import timeline.TimelineSliceRoundedFooterViewModel
import javax.inject.Inject

class TitleCardMapper @Inject constructor() {
    companion object {
        fun buildTitleCards(presentationModel: TimelineItemTripEndPresentationModel, timeFrames: Set<TripTimeWindow>) =
                buildList {
                    add(TimelineSliceRoundedFooterViewModel(TimelineItem.UidHelper.buildUid(presentationModel)))
                }
    }
}
