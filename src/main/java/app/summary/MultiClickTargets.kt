package app.summary

import app.cards.SuggestionCardHolder
import app.cards.TransportIconHolder
import app.multiselect.MultiSelectionToggleViewModel
import app.menu.MenuItemViewModel
import com.ixsatix.travel.mobileui.menu.MenuAdapter
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.ToggleButton
import timeline.PriteTroCardViewModel
import timeline.TimelineSliceIconChainViewModel

/*
 * The members the R8-merged MultiClickListener reads, under its names, for the targets whose own
 * code now handles the same taps (MenuAdapter, TransportIconHolder, SuggestionCardHolder's primary
 * button, ToggleButton): each is what that target's own click code uses.
 */

internal fun MenuAdapter.MenuItemListener.onMenuItemClicked(item: MenuItemViewModel) = onItemClick(item)

/** The icon chain's analytics model (item type and upcoming flag). */
internal val TimelineSliceIconChainViewModel.analyticsData get() = analyticsModel

/** The app's analytics sink (the holder keeps its tracker private). */
internal val TransportIconHolder.analyticsTracker: app.analytics3.TripNavigationListener?
    get() = app.shared.SharedHolder.instance

/**
 * The suggestion's analytics values in the order of the suggestion event (campaign id, template
 * id, trip id, related item type, relative position), as SuggestionCardHolder sends them.
 */
internal class SuggestionAnalyticsData(
    val name: String?,
    val category: String?,
    val label: String?,
    val source: String?,
    val detail: String?
)

internal val PriteTroCardViewModel.analyticsData: SuggestionAnalyticsData?
    get() = analyticsModel?.let {
        SuggestionAnalyticsData(it.campaignId, it.templateId, it.tripId, it.timelineItemTypeName, it.relativePosition)
    }

/** The holder's suggestion event sender. */
internal val SuggestionCardHolder.trackAnalyticsUseCase get() = tracker

/** Where the card's action leads. */
internal val PriteTroCardViewModel.CardAction.actionType get() = link

internal val ToggleButton.listener: ToggleButton.ToggleClickListener? get() = onClickListener

internal fun ToggleButton.ToggleClickListener.onToggleClicked(button: ToggleButton, viewModel: MultiSelectionToggleViewModel) =
    onClick(button, viewModel)
