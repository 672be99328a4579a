/*
 * Binds the empty-upcoming card. It shows a greeting and a four-column grid of buttons whose
 * clicks reach TimelineButtonListener through ButtonAdapterListener, and it offsets the card's top
 * margin by the item's count. The flag guarding the entrance animation lives in the companion
 * object and is shared by all instances. As a result, only the first bind after the flag is set to
 * true slides the button grid up from below with an overshoot.
 */
package app.cards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker
import app.timeline4.TimelineEvent.ActionableEvent
import app.lanbelia.TimelineButtonAdapter
import com.emburse.allianz.travel.R
import timeline.TimelineSliceEmptyUpcomingViewModel
import timeline.TimelineSliceEmptyUpcomingViewModel.EmptyUpcomingButtonType

class TripButtonsCardHolder(
	private val context: Context,
	containerView: View,
	val listener: TimelineButtonListener?,
	private val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceEmptyUpcomingViewModel>(containerView) {
	/**
	 * Unlike the per-bind lookups in the other holders, these views are found once, when the
	 * holder is constructed.
	 */
	private val greetingView = containerView.findViewById<TextView>(R.id.greetingTextView)
	private val buttonsList = containerView.findViewById<RecyclerView>(R.id.buttonsRecyclerView)
	private val buttonGridContainer = containerView.findViewById<ConstraintLayout>(R.id.buttonGridContainer)
	/**
	 * The layout's top margin as read on the first bind. Caching it makes repeated binds add count
	 * to the original value instead of stacking offsets.
	 */
	private var baseTopMargin: Int? = null

	override fun bindItem(item: TimelineSliceEmptyUpcomingViewModel) {
		tracker.onResultReceived(ActionableEvent.TimelineShown(item.analyticsModel.timelineItemType, item.analyticsModel.isUpcoming))
		greetingView.text = item.text
		buttonsList.apply {
			// A new layout manager and adapter are created on every bind, so the grid is rebuilt
			// from item.buttons each time.
			layoutManager = GridLayoutManager(this@TripButtonsCardHolder.context, 4)
			adapter = TimelineButtonAdapter(item.buttons).apply {
				listener = ButtonAdapterListener(this@TripButtonsCardHolder)
			}
		}

		containerView.apply {
			val params = layoutParams as ViewGroup.MarginLayoutParams
			// Adds item.count to the original top margin: 16px with count 3 gives 19px.
			val baseTop = baseTopMargin ?: params.topMargin.also { baseTopMargin = it }
			val updatedTop = baseTop + item.count
			params.setMargins(params.leftMargin, updatedTop, params.rightMargin, params.bottomMargin)
			// Reassigning layoutParams requests a new layout, so the changed margin takes effect.
			layoutParams = params
		}

		if (hasAnimated) {
			hasAnimated = false
			buttonGridContainer.apply {
				// measure(0, 0) measures with an UNSPECIFIED spec, so measuredHeight is the grid's
				// natural height. That height becomes the starting offset, which the grid animates
				// back to 0 over 500 ms after a 250 ms delay.
				measure(0, 0)
				translationY = (measuredHeight).toFloat()
				animate()
					.translationY(0f)
					.setInterpolator(OvershootInterpolator(1f))
					.setDuration(500L)
					.setStartDelay(250L)
					.start()
			}
		}
	}

	/**
	 * Receives the type of the grid button that was tapped.
	 */
	interface TimelineButtonListener {
		fun onButtonClick(buttonType: EmptyUpcomingButtonType)
	}

	/** What the timeline screen hands in (EmptyTimelineButtonBridge). */
	interface ButtonsListener : TimelineButtonListener

	companion object {
		// True until the button grid entrance animation has been played once
		var hasAnimated = true
	}
}
