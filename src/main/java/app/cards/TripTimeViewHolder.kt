/*
 * Binds the time card of a trip slice: an optional time with its zone and difference, and an
 * optional duration with its label and difference. The init block reads once whether touch
 * exploration is on, and sets the card's elevation and rounded top corners, which do not depend on
 * the item. bindTimeRange then logs events and fills or hides each part. Depending on the
 * accessibility flag, it puts the click handling either on the whole card or only on the action
 * view. Clicks reach the caller through ActionListener.
 */
package app.cards

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import app.analytics3.AnalyticsTracker
import app.icons.RoundedGradientFactory
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import timeline.ActionViewModel
import timeline.TimelineSliceTimeViewModel
import timeline.TimelineSliceViewModel

class TripTimeViewHolder(
    private val context: Context,
    containerView: View,
    private val listener: ActionListener,
    val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    /**
     * Read once at construction, so a holder keeps the value it saw then, even if touch
     * exploration is switched later.
     */
    private val touchExplorationEnabled: Boolean

    init {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
        val cornerRadius = context.resources.getDimension(R.dimen.timelineCardCornerRadius)
        val elevation = context.resources.getDimension(R.dimen.timelineCardElevation)
        containerView.elevation = elevation
        // Item-independent styling, set once here rather than on every bind.
        containerView.background = RoundedGradientFactory.createRoundedGradient(
            topLeft = cornerRadius,
            topRight = cornerRadius
        )
    }

    override fun bindAny(item: Any) {
        bindTimeRange(item as TimelineSliceTimeViewModel)
    }

    override fun bindPayload(item: TimelineSliceViewModel) {
        bindTimeRange(item as TimelineSliceTimeViewModel)
    }

    fun bindTimeRange(t: TimelineSliceTimeViewModel) {
        containerView.run {
            val timeView: TextView = findViewById(R.id.time)
            val timeZoneView: TextView = findViewById(R.id.timeZone)
            val timeDiffView: TextView = findViewById(R.id.timeDiff)
            val durationTimeView: TextView = findViewById(R.id.durationTime)
            val durationLabelView: TextView = findViewById(R.id.durationLabel)
            val durationDiffView: TextView = findViewById(R.id.durationDiff)
            val separatorView: View = findViewById(R.id.separator)
            val actionView: ImageView = findViewById(R.id.actionView)

            val eventProperties = t.analyticsModel
            tracker.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineUntappableShown(
                    eventProperties.timelineItemType,
                    eventProperties.isUpcoming
                )
            )
            // Runs the slice's first action. With touch exploration on, the listener set further
            // down replaces this one, because a View holds a single click listener.
            setOnClickListener { listener.onAction(t) }
            contentDescription = t.accessibleContentDescription

            if (t.time != null) {
                timeView.visibility = View.VISIBLE
                timeZoneView.visibility = View.VISIBLE
                timeView.text = t.time.time
                timeView.setTextColor(t.time.textColor)
                val timeDiffText = t.time.timeDiff
                if (!timeDiffText.isNullOrEmpty()) {
                    val spannable = SpannableString("($timeDiffText)")
                    // The spans cover indexes 1 to length - 1, the inner text without the
                    // parentheses. For a diff of "+1d", the string "(+1d)" has length 5, so
                    // characters 1 to 4, "+1d", are condensed and bold.
                    spannable.setSpan(TypefaceSpan("sans-serif-condensed"), 1, spannable.length - 1, 0)
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 1, spannable.length - 1, 0)
                    timeDiffView.visibility = View.VISIBLE
                    timeDiffView.text = spannable
                    timeDiffView.setTextColor(t.time.textColor)
                } else {
                    timeDiffView.visibility = View.GONE
                    timeDiffView.contentDescription = ""
                }
                timeZoneView.text = t.time.timeZone
                timeZoneView.setTextColor(t.time.textColor)
            } else {
                timeView.visibility = View.GONE
                timeDiffView.visibility = View.GONE
                timeZoneView.visibility = View.GONE
            }

            // The separator appears only when both the time and the duration are present.
            if (t.time != null && t.duration != null) {
                separatorView.visibility = View.VISIBLE
            } else {
                separatorView.visibility = View.GONE
            }

            if (t.duration != null) {
                // The label is made visible here and hidden again below when its text is null or
                // empty, so a recycled view never keeps an old visibility.
                durationTimeView.visibility = View.VISIBLE
                durationLabelView.visibility = View.VISIBLE
                durationTimeView.text = t.duration.durationTime
                durationTimeView.setTextColor(t.duration.textColor)
                val durationDiffText = t.duration.durationDiff
                if (!durationDiffText.isNullOrEmpty()) {
                    val spannable = SpannableString("($durationDiffText)")
                    // Only bold here, unlike the condensed and bold time difference, with the same
                    // index range excluding the parentheses.
                    spannable.setSpan(StyleSpan(Typeface.BOLD), 1, spannable.length - 1, 0)
                    durationDiffView.visibility = View.VISIBLE
                    durationDiffView.text = spannable
                    durationDiffView.setTextColor(t.duration.textColor)
                } else {
                    durationDiffView.visibility = View.GONE
                    durationDiffView.contentDescription = ""
                }
                val labelText = t.duration.durationLabel
                if (!labelText.isNullOrEmpty()) {
                    durationLabelView.text = labelText
                    durationLabelView.setTextColor(t.duration.textColor)
                } else {
                    durationLabelView.visibility = View.GONE
                }
            } else {
                durationTimeView.visibility = View.GONE
                durationDiffView.visibility = View.GONE
                durationLabelView.visibility = View.GONE
            }

            // With touch exploration on, the whole card takes the ClickLambda handler. Otherwise
            // only the action view does, and the card keeps the listener set above.
            if (touchExplorationEnabled) {
                containerView
            } else {
                actionView
            }.run {
                setOnClickListener(ClickLambda(this@TripTimeViewHolder, t, actionView))
                // Gives the click action a spoken label from the SeeMoreOptions string, on
                // whichever view took the click handler above.
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, this@TripTimeViewHolder.context.getString(R.string.SeeMoreOptions)))
                    }
                }
            }

            // Logged on every bind, whichever view holds the click handler, with the last two
            // arguments passed as null.
            tracker.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineShortcutButtonShown(
                    eventProperties.timelineItemType,
                    eventProperties.isUpcoming,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Implemented by the caller, and onAction(model) is the only member without a body.
     */
    interface ActionListener {
        fun onAction(model: ActionViewModel)

        /** A tap on the card itself runs its first (main) action, if it has one. */
        fun onAction(slice: TimelineSliceTimeViewModel) {
            slice.actions.firstOrNull()?.let { onAction(it) }
        }
    }

    /** Runs an action picked from the card's "see more options" menu (ClickLambda). */
    fun onActionSelected(action: ActionViewModel) = listener.onAction(action)
}
