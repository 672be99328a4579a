/*
 * Binds a swipe-to-snooze button card. The icon, the optional sub-icon, the title, the description
 * and the arrow tint all come from the item, and tapping the button layout confirms the item's
 * action through SnoozeListener. A swipe listener on the reveal layout raises the card when a
 * swipe begins and closes the layout when it ends. On each slide update, progress drives the
 * haptic, the snooze callback and the clock icon's scale. Two flags captured by that listener are
 * reset whenever progress falls to 0.25 or below, so the haptic and the callback fire at most once
 * per crossing.
 */
package app.cards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsTracker
import app.icons.IconDrawableFactory
import app.timeline4.TimelineEvent.ActionableEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.snooze.SnoozeSwipeRevealLayout
import app.util2.DensityUtils
import timeline.TimelineSliceButtonViewModel

internal class SnoozeCardHolder(
	private val context: Context,
	override val containerView: View,
	private val listener: SnoozeListener?,
	private val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceButtonViewModel>(containerView) {
	override fun bindItem(item: TimelineSliceButtonViewModel) {
		item.apply {
			containerView.apply {
				val iconImageView = findViewById<ImageView>(R.id.iconImageView)
				val subIconImageView = findViewById<ImageView>(R.id.subIconImageView)
				val arrowImageView = findViewById<ImageView>(R.id.arrowImageView)
				val clockImageView = findViewById<ImageView>(R.id.clockImageView)
				val titleTextView = findViewById<TextView>(R.id.firstRow)
				val descriptionTextView = findViewById<TextView>(R.id.secondRow)
				val buttonLayout = findViewById<ConstraintLayout>(R.id.buttonLayout)
				val swipeRevealLayout = findViewById<SnoozeSwipeRevealLayout>(R.id.swipeLayout)
				tracker.onResultReceived(ActionableEvent.ButtonShown(analyticsModel.timelineItemType))
				iconImageView.setImageDrawable(
					IconDrawableFactory.createWhiteCircleIconFromResource(
						this@SnoozeCardHolder.context,
						iconResource,
						iconColor,
						IconDrawableFactory.IconSize.LARGE
					)
				)
				// The sub-icon is cleared and hidden first, so a recycled holder whose new item
				// has no sub-icon does not keep the old one.
				subIconImageView.setImageDrawable(null)
				subIconImageView.visibility = View.GONE
				subIconResource?.let {
					subIconImageView.setImageDrawable(
						IconDrawableFactory.createOutlinedWhiteIcon(
							this@SnoozeCardHolder.context,
							it,
							Color.BLACK,
							iconColor,
							IconDrawableFactory.IconSize.MEDIUM
						)
					)
					subIconImageView.visibility = View.VISIBLE
				}
				titleTextView.text = title
				descriptionTextView.text = description
				arrowImageView.imageTintList = ColorStateList.valueOf(iconColor)

				buttonLayout.setOnClickListener {
					listener?.onSnoozeConfirmed(action)
				}

				// Each bind installs a new swipe listener with fresh flags, so state from a
				// previous item's swipe does not carry over.
				var performedHaptic = false
				var clickedSnooze = false
				swipeRevealLayout.setSwipeListener(object : SnoozeSwipeRevealLayout.SwipeListener {
					override fun onSwipeBegin() {
						// 2 dp is converted to pixels for the current screen density.
						containerView.elevation = DensityUtils.dpToPx(this@SnoozeCardHolder.context, 2f)
					}

					override fun onSwipeEnd() {
						containerView.elevation = 0f
						swipeRevealLayout.close(true)
					}

					override fun onSlide(progress: Float, reveal_position: Int) {
						// This mapping only feeds the debug log; the code below checks
						// reveal_position 3 directly.
						val state = when (reveal_position) {
							0 -> "state_close"
							1 -> "state_closing"
							2 -> "state_open"
							3 -> "state_opening"
							4 -> "state_dragging"
							else -> "undefined"
						}
						Log.d("DEBUG", "stte: $state")
						// Elevation goes back to 0 on every slide update, undoing the raise from
						// onSwipeBegin as soon as sliding starts.
						containerView.elevation = 0f

						// For example, progress 0.3 performs the haptic once. Falling back to 0.2
						// resets both flags, so the next crossing above 0.25 triggers again.
						val firedThreshold = progress > .25f

						if (firedThreshold) {
							if (!performedHaptic) {
								performedHaptic = true
								containerView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
							}

							// 3 is the opening state
							if (!clickedSnooze && reveal_position == 3) {
								// The snooze callback and the swipe event need both the threshold
								// and reveal_position 3. A crossing in any other state is skipped,
								// but it can still fire later in the same crossing if the state
								// changes to 3.
								clickedSnooze = true
								listener?.onSnoozeChanged(suggestionId)
								tracker.onResultReceived(ActionableEvent.ButtonSwiped(analyticsModel.timelineItemType))
							}
						} else {
							performedHaptic = false
							clickedSnooze = false
						}

						// The clock scale grows linearly from 0.5 at progress 0 and is capped at
						// 1.2. Progress 0.2 gives 1.0, and 0.28 reaches the cap.
						val scale = ((progress * 2.5f) + .5f).coerceAtMost(1.2f)
						clockImageView.scaleX = scale
						clockImageView.scaleY = scale
					}
				})
			}
		}
	}

	/**
	 * onSnoozeChanged receives the suggestion id from a swipe past the threshold in state 3.
	 * onSnoozeConfirmed receives the item's action from a tap on the button layout.
	 */
	internal interface SnoozeListener {
		fun onSnoozeChanged(suggestionId: String)
		fun onSnoozeConfirmed(action: TimelineSliceButtonViewModel.ButtonAction)
	}
}
