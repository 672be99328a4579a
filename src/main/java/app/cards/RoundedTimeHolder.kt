/*
 * Binds a timeline card that shows a duration and, when the card has actions, an icon that opens
 * them in a popup. Touch exploration, read once at construction, decides whether the icon or the
 * whole card takes the click. Cards with actions also log a button-shown event and get an extra
 * accessibility click label.
 */
package app.cards

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics3.AnalyticsTracker
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import timeline.ActionViewModel
import timeline.TimelineSliceRoundedTimeViewModel
import timeline.TimelineSliceViewModel

/**
 * The listener receives the chosen action and the tracker records events; both are read by the
 * click listeners this holder creates.
 */
@StabilityInferred(parameters = 0)
class RoundedTimeHolder(val context: Context,
                        containerView: View,
                        val listener: ActionListener?,
                        val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceRoundedTimeViewModel>(containerView) {

    override fun bind(item: TimelineSliceViewModel) {
        bindItem(item as TimelineSliceRoundedTimeViewModel)
    }

    override fun bindItem(t: TimelineSliceRoundedTimeViewModel) {
        val d = containerView
        val durationTextView = d.findViewById<TextView>(R.id.durationTextView)
        val actionView = d.findViewById<ImageView>(R.id.actionView)
        d.contentDescription = t.accessibleContentDescription
        durationTextView.text = t.durationString
        // With touch exploration on, the whole card opens the action menu
        val actionClickListenerView = if (touchExplorationEnabled) d else actionView
        // With no actions the icon keeps its space but is hidden. The click listener and delegate
        // are cleared so nothing from an earlier bind remains.
        if (t.actions.isEmpty()) {
            actionView.visibility = View.INVISIBLE
            actionClickListenerView.setOnClickListener(null)
            d.accessibilityDelegate = null
        } else {
            actionView.visibility = View.VISIBLE
            val analyticsPayload = t.analyticsModel
            tracker.onResultReceived(TimelineEvent.ActionableEvent.TimelineShortcutButtonShown(analyticsPayload.timelineItemType, analyticsPayload.isUpcoming, analyticsPayload.reference, analyticsPayload.name))
            actionClickListenerView.setOnClickListener(OverflowMenuClickListener(this, t, actionView))
            // Labels the card's click action for accessibility services, so it is announced as
            // opening more options.
            d.accessibilityDelegate = object :View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val accessibilityAction = AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLICK,
                            context.getString(R.string.SeeMoreOptions))
                    info.addAction(accessibilityAction)
                }
            }
        }
    }

    /**
     * Read once when the holder is built, so changing the setting later does not affect this
     * holder.
     */
    val touchExplorationEnabled: Boolean = run {
        val service = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        service.isTouchExplorationEnabled
    }

    interface ActionListener {
        fun onActionSelected(action: ActionViewModel)
    }
}
