/*
 * Binds a decorative image slice: it reports an untappable-shown event, hides the view from
 * accessibility services and sets the branding image chosen by the model's image type.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import com.emburse.allianz.travel.R
import app.analytics3.AnalyticsTracker
import w7.MultiClickListener
import app.timeline4.TimelineEvent
import timeline.TimelineSliceImageViewModel
import timeline.TimelineSliceViewModel

class ImageOnlyHolder(
    containerView: View,
    private val eventBus: AnalyticsTracker,
) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {

    override fun bind(t: TimelineSliceViewModel) {
        bind(t as TimelineSliceImageViewModel)
    }

    fun bind(t: TimelineSliceImageViewModel) {
        val imageView = containerView.findViewById<ImageView>(R.id.imageView)

        val eventInfo = t.analyticsModel
        eventBus.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineUntappableShown(
                eventInfo.timelineItemType,
                eventInfo.isUpcoming
            )
        )

        // The row still takes clicks through a MultiClickListener built with 2, this holder and
        // the model, even though it is reported as untappable.
        containerView.setOnClickListener(MultiClickListener(2, this, t))
        // Screen readers skip this view because the image carries no information.
        containerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Only the TimelineBranding type sets an image here.
        when (t.imageType) {
            TimelineSliceImageViewModel.ImageType.TimelineBranding ->
                imageView.setImageResource(R.drawable.image_trip_timeline_logo_background)
        }
    }
}
