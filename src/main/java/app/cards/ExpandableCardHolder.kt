/*
 * Binds a contextual tip card. Each bind reports the tip as shown to both the tracker and the
 * impression use case. It also tints the background and the triangle with a color chosen by the
 * related timeline item type, and sets the text. When the tip has an action, the chevron shows and
 * clickView hands that action to ExpandableListener. Otherwise the chevron hides and clickView's
 * handler and clickability are removed, so a recycled holder cannot fire a previous item's action.
 */
package app.cards

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.model.ContextualTipApplicationModel
import analytics.model.ContextualTipApplicationModel.ContextualTipEventType
import analytics2.EmburseAnalyticsSendUseCase as AnalyticsSendUseCase
import app.analytics3.AnalyticsTracker
import app.icons.MapIcons.getItemColorRes
import app.timeline4.TimelineEvent.ActionableEvent
import app.usecase.base.ErrorLoggingCompletableObserver
import com.emburse.allianz.travel.R
import timeline.TimelineSliceContextualTipViewModel

internal class ExpandableCardHolder(
	private val context: Context,
	containerView: View,
	val listener: ExpandableListener,
	val tracker: AnalyticsTracker,
	val impressionTracker: AnalyticsSendUseCase
) : BaseCardViewHolder<TimelineSliceContextualTipViewModel>(containerView) {

	override fun bindItem(item: TimelineSliceContextualTipViewModel) {
		item.apply {
			containerView.apply {
				val backgroundView = findViewById<View>(R.id.backgroundView)
				val triangleView = findViewById<ImageView>(R.id.triangleView)
				val imageViewChevron = findViewById<ImageView>(R.id.imageViewChevron)
				val textView = findViewById<TextView>(R.id.textView)
				val clickView = findViewById<View>(R.id.clickView)
				tracker.onResultReceived(ActionableEvent.ContextualTipShown(analyticsModel.timelineItemType, item.analyticsTitle, analyticsModel.isUpcoming))

				analyticsModel.run {
					// One SHOWN impression is sent per bind, built from the analytics model's
					// campaign, template and trip item ids. ErrorLoggingCompletableObserver
					// receives the completion or the error.
					val analyticsList = listOf(
						ContextualTipApplicationModel(
						ContextualTipEventType.SHOWN,
							campaignId,
							templateId,
							tripItemId,
							timelineItemTypeName
						)
					)
					impressionTracker.execute(ErrorLoggingCompletableObserver(), analyticsList)
				}

				// The single resolved color feeds both applyCardBackground (together with the
				// expanded flag) and the triangle tint, so the two always match.
				val backgroundColor = this@ExpandableCardHolder.context.resources.getColor(getItemColorRes(relatedTimelineItemType), null)
				applyCardBackground(backgroundView, backgroundColor, item.expanded)
				triangleView.setColorFilter(backgroundColor)
				textView.text = item.text

				if (action != null) {
					imageViewChevron.visibility = View.VISIBLE
					clickView.setOnClickListener {
						listener.onItemClick(action)
					}
				} else {
					imageViewChevron.visibility = View.GONE
					// setOnClickListener(null) does not reset clickability, and an earlier bind's
					// listener made the view clickable, so the flag is cleared explicitly.
					clickView.apply {
						setOnClickListener(null)
						isClickable = false
					}
				}
			}
		}
	}

	/**
	 * Although the parameter is nullable, this holder only calls it with a non-null action.
	 */
	internal interface ExpandableListener {
		fun onItemClick(action: TimelineSliceContextualTipViewModel.ContextualTipAction?)
	}
}
