/*
 * Binds a transport slice that shows a type icon, a label and a chain of vehicle icons. Binding
 * reports an untappable-shown event, sets a click listener and installs a delegate that hides that
 * click from accessibility services. The icon and label come from the slice's column type. The
 * chain container is emptied and refilled on every bind, with one 40dp icon per vehicle, and each
 * icon after the first is pulled 5dp left so neighbours overlap.
 */
package app.cards

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.emburse.allianz.travel.R
import app.analytics3.AnalyticsTracker
import app.icons.ColumnSliceIcons
import app.icons.IconDrawableFactory
import app.icons.VehicleIcons
import app.cards.IconChainClickListener
import app.timeline4.TimelineEvent
import app.util2.DensityUtils
import timeline.TimelineSliceIconChainViewModel
import timeline.TimelineSliceViewModel

class TransportIconHolder(
    private val context: Context,
    containerView: View,
    private val eventBus: AnalyticsTracker,
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    override fun bind(t: TimelineSliceViewModel) {
        bind(t as TimelineSliceIconChainViewModel)
    }

    fun bind(t: TimelineSliceIconChainViewModel) {
        super.bind(t)
        val iconImageView = containerView.findViewById<ImageView>(R.id.iconImageView)
        val labelTextView = containerView.findViewById<TextView>(R.id.labelTextView)
        val iconContainer = containerView.findViewById<LinearLayout>(R.id.iconContainer)

        val eventInfo = t.analyticsModel
        eventBus.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineUntappableShown(
                eventInfo.timelineItemType,
                eventInfo.isUpcoming
            )
        )

        // The listener is built with 2, this holder and the model; the delegate installed next
        // keeps TalkBack from announcing it.
        containerView.setOnClickListener(IconChainClickListener(2, this, t))

        ViewCompat.setAccessibilityDelegate(containerView, AccessibilityNoClick())
        containerView.contentDescription = t.accessibleContentDescription
        val iconAndLabels = ColumnSliceIcons.forColumnSliceType(t.columnSliceType)
        iconImageView.setImageResource(iconAndLabels.icon)
        // The label is cleared first because a recycled view would otherwise keep an old label
        // when the slice type has no first label.
        labelTextView.text = ""
        iconAndLabels.firstLabel?.let { labelTextView.setText(it) }
        // Removing old icons keeps a recycled row from stacking chains from earlier binds.
        iconContainer.removeAllViews()
        t.iconChain.forEachIndexed { index, it ->
            val drawable = VehicleIcons.createVehicleDrawable(
                context, it, IconDrawableFactory.IconSize.MEDIUM
            )
            // A new ImageView is created for each vehicle on every bind.
            val imageView = ImageView(context).also {
                it.setImageDrawable(drawable)
            }
            // Converting from dp keeps icons the same physical size on any screen; at density 3,
            // 40dp is 120 px square.
            val layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dpToPx(context, 40f).toInt(), DensityUtils.dpToPx(context, 40f).toInt()
            )
            // A negative 5dp left margin on every icon but the first makes them overlap; for
            // example, three icons span 40 + 35 + 35 = 110dp.
            if (index > 0) {
                layoutParams.setMargins(-DensityUtils.dpToPx(context, 5f).toInt(), 0, 0, 0)
            }
            imageView.layoutParams = layoutParams
            iconContainer.addView(imageView)
        }
    }

    class AccessibilityNoClick : AccessibilityDelegateCompat() { // prevents it from being clickable for talkback
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // setOnClickListener marks the view clickable; this clears that flag on the node
            // whenever accessibility builds it, leaving the view itself clickable.
            info.isClickable = false
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }
}
