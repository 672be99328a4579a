/*
 * Forwards each button-grid click to the holder's listener, read at click time; when that listener
 * is null, the click is dropped.
 */
package app.cards

import app.lanbelia.TimelineButtonAdapter
import timeline.TimelineSliceEmptyUpcomingViewModel.EmptyUpcomingButtonType

internal class ButtonAdapterListener(
	private val holder: TripButtonsCardHolder
) : TimelineButtonAdapter.OnItemClickListener {
	override fun onItemClick(buttonType: EmptyUpcomingButtonType) {
		holder.listener?.onButtonClick(buttonType)
	}
}
