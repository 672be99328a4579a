/*
 * Sizes an invisible spacer slice by setting the view's layout height to the model's height.
 * Nothing is changed if the view has no layout params yet.
 */
package app.cards

import android.view.View
import timeline.TimelineSliceInvisibleViewModel
import timeline.TimelineSliceViewModel

class SpacerHolder(containerView: View) : BaseCardViewHolder<TimelineSliceViewModel>(containerView) {
    override fun bind(t: TimelineSliceViewModel) {
        val model = t as TimelineSliceInvisibleViewModel
        containerView.layoutParams?.apply {
            height = model.height
        }
    }
}
