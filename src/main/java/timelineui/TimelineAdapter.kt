package timelineui

import android.content.Context
import app.timeline2.TimelineSliceAdapter
import javax.inject.Inject
import timeline.TimelineSliceViewModel
import timelineitems.ActionItem
import timelineitems.TimelineListItem

/**
 * The timeline list of the home screen: the slice adapter, plus the rows the screen builds itself
 * (TimelineListItem, shown as their slices) and the screen's callbacks for taps on the list.
 */
class TimelineAdapter @Inject constructor(context: Context) : TimelineSliceAdapter(context) {

    /** The slices last submitted, in order (before the differ has applied them). */
    var items: List<TimelineSliceViewModel> = emptyList()
        private set

    var onEntrySelected: (TimelineSliceViewModel) -> Unit = {}
    var onFullHistorySelected: () -> Unit = {}
    var onSelectTripClicked: () -> Unit = {}
    var onExploreYourTripClicked: () -> Unit = {}
    var onImportFlightsClicked: () -> Unit = {}
    var onEmailForwardingClicked: () -> Unit = {}
    var onExtractFromDocClicked: () -> Unit = {}
    var onAddTripClicked: () -> Unit = {}
    var onCreateTripClicked: () -> Unit = {}
    var onEditTripRequested: () -> Unit = {}
    var onContinueTripClicked: () -> Unit = {}
    var onImportReservationClicked: () -> Unit = {}
    var onAddReservationClicked: () -> Unit = {}
    var onEditTripClicked: () -> Unit = {}
    var onGoToTodayClicked: () -> Unit = {}
    var onTimeToJetlagClicked: () -> Unit = {}
    var onOpenLinkClicked: (ActionItem.Button.Action) -> Unit = {}
    var onShowMoreForRecentHistoryClicked: () -> Unit = {}

    override fun submitList(list: List<TimelineSliceViewModel>?) {
        items = list?.toList() ?: listOf()
        super.submitList(list)
    }

    @JvmName("submitTimelineItems")
    fun submitList(list: List<TimelineListItem>) = submitList(list.map { it.toSliceViewModel() })
}
