/*
 * Binds a timeline slice with up to three text rows, a map-style icon and an optional sub-icon.
 * Binding reports a shown event and hides rows that have no text. The sub-icon's marker shape is
 * chosen to contrast with the main icon's shape. The clickable area is the inner constraint
 * layout, which is tagged with the presentation id. A tap reports a tapped event and passes the
 * application id to the optional listener.
 */
package app.cards

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.emburse.allianz.travel.R
import app.analytics3.AnalyticsTracker
import app.extensions.setOnSafeClickListener
import app.icons.MapIcons
import app.timeline4.TimelineEvent
import timeline.MarkerShape
import timeline.TimelineSliceIconViewModel
import timeline.TimelineSliceViewModel

class TwoRowHolder(
    private val context: Context,
    containerView: View,
    private val listener: TwoRowListener?,
    private val eventBus: AnalyticsTracker,
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    override fun bind(t: TimelineSliceViewModel) {
        bind(t as TimelineSliceIconViewModel)
    }

    fun bind(t: TimelineSliceIconViewModel) {
        super.bind(t)
        val firstRow = containerView.findViewById<TextView>(R.id.firstRow)
        val secondRow = containerView.findViewById<TextView>(R.id.secondRow)
        val thirdRow = containerView.findViewById<TextView>(R.id.thirdRow)
        val iconImageView = containerView.findViewById<ImageView>(R.id.iconImageView)
        val subIconImageView = containerView.findViewById<ImageView>(R.id.subIconImageView)
        val constraintLayout = containerView.findViewById<ConstraintLayout>(R.id.constraintLayout)

        eventBus.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineShown(
                t.analyticsModel.timelineItemType,
                t.analyticsModel.isUpcoming
            )
        )

        // A null or empty first row is set to GONE, so the rows below move up into its space.
        if (t.firstRow.isNullOrEmpty()) {
            firstRow.visibility = View.GONE
        } else {
            firstRow.visibility = View.VISIBLE
            firstRow.text = t.firstRow
        }
        secondRow.text = t.secondRow
        // With no third row, the second row may wrap to two lines to use the freed space;
        // otherwise it is held to one line. Both branches set visibility because the view may be
        // recycled.
        thirdRow.apply {
            if (t.thirdRow == null) {
                secondRow.maxLines = 2
                visibility = View.GONE
            } else {
                secondRow.maxLines = 1
                visibility = View.VISIBLE
                text = t.thirdRow
            }
        }
        iconImageView.setImageDrawable(
            MapIcons.createItemIcon(
                context,
                t.iconType,
                t.itemType
            )
        )

        // INVISIBLE keeps the sub-icon's space, so the surrounding layout does not shift when it
        // is absent.
        if (t.subItemType == null) {
            subIconImageView.visibility = View.INVISIBLE
        } else {
            // A ClosedCircle main icon gets an OpenCircle sub-icon, and any other main shape gets
            // a ClosedCircle.
            val color = if (t.iconType == MarkerShape.ClosedCircle) {
                MarkerShape.OpenCircle
            } else {
                MarkerShape.ClosedCircle
            }
            subIconImageView.setImageDrawable(
                MapIcons.createActualIcon(
                    context, color,
                    MapIcons.getTimelineIcon(t.subItemType)
                )
            )
            subIconImageView.visibility = View.VISIBLE
        }

        // The tag is rewritten on every bind, so a recycled layout carries the current
        // presentation id.
        constraintLayout.tag = t.presentationId
        constraintLayout.setOnSafeClickListener {
            eventBus.onResultReceived(
                TimelineEvent.ActionableEvent.TimelineTapped(
                    t.analyticsModel.timelineItemType,
                    t.analyticsModel.isUpcoming
                )
            )
            // The listener receives the application id, not the trip id; with no listener, only
            // the tap event is recorded.
            listener?.onApplicationClicked(t.applicationId)
        }
    }

    interface TwoRowListener {
        fun onApplicationClicked(applicationId: String)
    }
}
