/*
 * Binds a single-column detail card. The base bindItem runs first, then this holder reports a
 * TimelineUntappableShown event, gives the row a ContactItemClickListener, and fills in the icon,
 * label and content text. The row reacts to taps, but its accessibility node is marked not
 * clickable by the nested delegate.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.analytics3.AnalyticsTracker
import app.contact2.ContactItemClickListener
import app.icons.ColumnSliceIcons
import timeline.TimelineSliceSingleColumnViewModel
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R

class DetailCardViewHolder(containerView: View,
                           val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceSingleColumnViewModel>(containerView) {
    override fun bindItem(viewModel: TimelineSliceSingleColumnViewModel) {
        // When the model is a BaseSliceViewModel, the base step sets a white background whose
        // bottom corners are rounded only when the slice is expanded. In every case it then calls
        // bindAny.
        super.bindItem(viewModel)

        val iconImageView = containerView.findViewById<ImageView>(R.id.iconImageView)
        val textView = containerView.findViewById<TextView>(R.id.labelTextView)
        val headerTextView = containerView.findViewById<TextView>(R.id.contentTextView)
        val analyticsModel = viewModel.analyticsModel

        tracker.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineUntappableShown(
                timelineItemType = analyticsModel.timelineItemType,
                isUpcoming = analyticsModel.isUpcoming,
                feature = analyticsModel.feature,
                name = analyticsModel.name,
                reference = analyticsModel.reference
            )
        )

        containerView.apply {
            // The listener gets this holder and the analytics model. The view itself stays
            // tappable even though the delegate below tells accessibility services otherwise.
            setOnClickListener(ContactItemClickListener(4, this@DetailCardViewHolder, analyticsModel))
            ViewCompat.setAccessibilityDelegate(this, NonClickableAccessibilityDelegate())
        }

        ColumnSliceIcons.forColumnSliceType(viewModel.columnSliceType).also { icons ->
            iconImageView.setImageResource(icons.icon)
            // Clears the label first, so a recycled row does not keep the previous card's text
            // when the icon set has no firstLabel.
            textView.setText("")
            icons.firstLabel?.let {
                textView.setText(it)
            }
        }

        headerTextView.text = viewModel.content
    }

    /**
     * A new instance is installed on every bind and replaces any earlier delegate on the row.
     */
    class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Sets clickable on the node only, leaving the host view itself untouched, each time
            // accessibility info is built.
            info.isClickable = false
        }
    }
}
