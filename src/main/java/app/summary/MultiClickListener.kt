/*
 * Shared click listener that switches on an integer type and reads target and argument as a
 * different pair in each case. Type 0 takes the pager card fragment and its cards, 1 a menu
 * adapter and item, 2 a transport icon holder and icon chain model, and 3 a suggestion card holder
 * and card model. Any other type takes a toggle button and its model. Callers must pass the pair
 * that matches the type, because each branch casts both values.
 */
package app.summary

import android.view.View
import app.cards.SuggestionCardHolder
import app.cards.TransportIconHolder
import app.multiselect.MultiSelectionToggleViewModel
import app.timeline4.TimelineEvent
import analytics.model.PriteTroApplicationModel
import timeline.TimelineSliceIconChainViewModel
import timeline.PriteTroCardViewModel
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import com.ixsatix.travel.mobileui.menu.MenuAdapter
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.ToggleButton
import app.menu.MenuItemViewModel
import kotlin.collections.listOf
import summary.SummaryItem

class MultiClickListener(val type: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val cardFragment = target as SuperSummariesCardFragment
        val cards = argument as List<SummaryItem>
        val tag: Any? = v.tag
        // The clicked view's tag holds the page index: tag 2 moves to page 2 and reports the
        // category of cards[2]. A tag that is not an Int does nothing.
        if (tag is Int) {
          cardFragment.binding.pager.setCurrentItem(tag, true)
          val card = cards[tag]
          cardFragment.getAnalyticsTracker().trackEvent(TimelineEvent.CategoryEvent.Selected(card.getAnalyticsCategory()))
        }
      }
      1 -> {
        val menuAdapter = target as MenuAdapter
        val menuItem = argument as MenuItemViewModel
        // When the adapter has no listener, the click is dropped.
        menuAdapter.listener?.onMenuItemClicked(menuItem)
      }
      2 -> {
        val iconHolder = target as TransportIconHolder
        val viewModel = argument as TimelineSliceIconChainViewModel
        val analyticsData = viewModel.analyticsData
        // Reports a tap on an untappable timeline item, with its item type and whether it is
        // upcoming.
        iconHolder.analyticsTracker?.onResultReceived(TimelineEvent.ActionableEvent.TimelineUntappableTapped(analyticsData.timelineItemType, analyticsData.isUpcoming))
      }
      3 -> {
        val cardHolder = target as SuggestionCardHolder
        val viewModel = argument as PriteTroCardViewModel
        val observer = ErrorLoggingCompletableObserver()
        val analyticsData = viewModel.analyticsData
        // If the analytics data is missing, an event is still built, with every descriptive field
        // null.
        val event = PriteTroApplicationModel(
          PriteTroApplicationModel.PriteTroEventType.PRIMARY_ACTION_CLICKED,
          analyticsData?.name,
          analyticsData?.category,
          analyticsData?.label,
          analyticsData?.source,
          analyticsData?.detail,
        )
        // Analytics go out first through the use case with an error-logging observer. The primary
        // action callback then gets the action type, or null when the card has no primary action.
        cardHolder.trackAnalyticsUseCase.execute(observer, listOf(event))
        cardHolder.listener?.onPrimaryActionClicked(viewModel.primaryAction?.actionType)
      }
      else -> {
        val toggleButton = target as ToggleButton
        val viewModel = argument as MultiSelectionToggleViewModel
        // The toggle button passes itself and the model to its listener, if it has one.
        toggleButton.listener?.onToggleClicked(toggleButton, viewModel)
      }
    }
  }
}
