/*
 * Binds a dual-column timeline slice into a card. Taps on the card go to
 * UntappableColumnClickListener, while an accessibility delegate keeps the card from being
 * announced as clickable. Each bind first reports the card as shown to the tracker. It then takes
 * the icon and the two top-row labels from ColumnSliceIcons, chosen by the slice's column type,
 * and fills or hides the top-left, top-right and bottom-row views. Views are looked up again on
 * every bind, and every text view is set to either VISIBLE or GONE on each path, so a recycled
 * holder keeps no visibility from its previous item.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.analytics3.AnalyticsTracker
import app.icons.ColumnSliceIcons
import app.cards.UntappableColumnClickListener
import app.timeline4.TimelineEvent.ActionableEvent
import com.emburse.allianz.travel.R
import timeline.TimelineSliceDualColumnViewModel

internal class ActionCardHolder(
	containerView: View,
	val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceDualColumnViewModel>(containerView) {
	/**
	 * The base bind runs before any of this holder's view setup.
	 */
	override fun bindItem(item: TimelineSliceDualColumnViewModel) {
		super.bindItem(item)

		containerView.apply {
			val iconImageView = findViewById<ImageView>(R.id.iconImageView)
			val topLeftLabelTextView = findViewById<TextView>(R.id.topLeftLabelTextView)
			val topLeftContentTextView = findViewById<TextView>(R.id.topLeftContentTextView)
			val topRightLabelTextView = findViewById<TextView>(R.id.topRightLabelTextView)
			val topRightContentTextView = findViewById<TextView>(R.id.topRightContentTextView)
			val bottomLeftLabelTextView = findViewById<TextView>(R.id.bottomLeftLabelTextView)
			val bottomLeftContentTextView1 = findViewById<TextView>(R.id.bottomLeftContentTextView1)
			val bottomLeftContentTextView2 = findViewById<TextView>(R.id.bottomLeftContentTextView2)
			val bottomRightLabelTextView = findViewById<TextView>(R.id.bottomRightLabelTextView)
			val bottomRightContentTextView1 = findViewById<TextView>(R.id.bottomRightContentTextView1)
			val bottomRightContentTextView2 = findViewById<TextView>(R.id.bottomRightContentTextView2)

			// This fires on every bind, so a card that scrolls back into view and is rebound is
			// reported again.
			tracker.onResultReceived(ActionableEvent.TimelineUntappableShown(item.analyticsModel.timelineItemType, item.analyticsModel.isUpcoming))

			// The delegate set on the next line only changes what accessibility services report;
			// this listener still fires on a real tap.
			setOnClickListener(UntappableColumnClickListener(3, this@ActionCardHolder, item))
			ViewCompat.setAccessibilityDelegate(this, NonClickableAccessibilityDelegate())
			setContentDescription(item.accessibleContentDescription)

			// A null label hides its whole top column, even when the item has content for it.
			val iconAndLabels = ColumnSliceIcons.forColumnSliceType(item.columnSliceType)
			iconImageView.setImageResource(iconAndLabels.icon)

			// Gestion des colonnes de haut gauche et droite
			val leftContent = item.leftContent
			val leftLabel = iconAndLabels.firstLabel
			val rightContent = item.rightContent
			val rightLabel = iconAndLabels.secondLabel

			// A top column shows only when its content is non-null and non-empty and a label
			// exists. For example, leftContent "" hides both left views whatever the label is. The
			// right column follows the same rule independently, so either column can show alone.
			if (leftContent != null && leftContent.isNotEmpty() && leftLabel != null) {
				topLeftLabelTextView.setText(leftLabel)
				topLeftLabelTextView.visibility = View.VISIBLE
				topLeftContentTextView.setText(leftContent)
				topLeftContentTextView.visibility = View.VISIBLE
			} else {
				topLeftLabelTextView.visibility = View.GONE
				topLeftContentTextView.visibility = View.GONE
			}

			if (rightContent != null && rightContent.isNotEmpty() && rightLabel != null) {
				topRightLabelTextView.setText(rightLabel)
				topRightLabelTextView.visibility = View.VISIBLE
				topRightContentTextView.setText(rightContent)
				topRightContentTextView.visibility = View.VISIBLE
			} else {
				topRightLabelTextView.visibility = View.GONE
				topRightContentTextView.visibility = View.GONE
			}

			// Gestion de la ligne du bas
			val bottomRow = item.bottomRow
			// With no bottom row, all six bottom views are hidden. Because apply's lambda is
			// inline, this return leaves bindItem itself.
			if (bottomRow == null) {
				bottomLeftLabelTextView.visibility = View.GONE
				bottomLeftContentTextView1.visibility = View.GONE
				bottomLeftContentTextView2.visibility = View.GONE
				bottomRightLabelTextView.visibility = View.GONE
				bottomRightContentTextView1.visibility = View.GONE
				bottomRightContentTextView2.visibility = View.GONE
				return
			}

			// Labels and first content lines are made visible whatever their value. Only the
			// second lines are hidden when they are null or empty.
			bottomLeftLabelTextView.apply {
				text = bottomRow.leftLabel
				visibility = View.VISIBLE
			}
			bottomRightLabelTextView.apply {
				text = bottomRow.rightLabel
				visibility = View.VISIBLE
			}
			bottomLeftContentTextView1.apply {
				text = bottomRow.leftContentFirstLine
				visibility = View.VISIBLE
			}
			bottomRightContentTextView1.apply {
				text = bottomRow.rightContentFirstLine
				visibility = View.VISIBLE
			}
			if (!bottomRow.leftContentSecondLine.isNullOrEmpty()) {
				bottomLeftContentTextView2.apply {
					text = bottomRow.leftContentSecondLine
					visibility = View.VISIBLE
				}
			} else {
				bottomLeftContentTextView2.visibility = View.GONE
			}
			if (!bottomRow.rightContentSecondLine.isNullOrEmpty()) {
				bottomRightContentTextView2.apply {
					text = bottomRow.rightContentSecondLine
					visibility = View.VISIBLE
				}
			} else {
				bottomRightContentTextView2.visibility = View.GONE
			}
		}
	}

	/**
	 * Clears isClickable on the node only, each time accessibility node info is initialised.
	 */
	internal class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
		/**
		 * Calling super first lets the host fill in the node. The clickable flag is cleared
		 * afterwards so that fill-in cannot overwrite it.
		 */
		override fun onInitializeAccessibilityNodeInfo(
			host: View, info: AccessibilityNodeInfoCompat) {
			super.onInitializeAccessibilityNodeInfo(host, info)
			info.isClickable = false
		}
	}
}
