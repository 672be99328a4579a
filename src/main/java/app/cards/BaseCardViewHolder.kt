package app.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemBinder
import timeline.BaseSliceViewModel
import timeline.TimelineSliceViewModel
import app.icons.RoundedGradientFactory
import com.emburse.allianz.travel.R

abstract class BaseCardViewHolder<T : TimelineSliceViewModel>(val containerView: View) : RecyclerView.ViewHolder(containerView), ItemBinder<T> {
    override fun bind(viewModel: T) {
        // Models that are not BaseSliceViewModel keep whatever background the view already has.
        val sliceModel = viewModel as? BaseSliceViewModel ?: return
        applyCardBackground(containerView, containerView.context.resources.getColor(R.color.white, null), sliceModel.expanded)
    }

    fun applyCardBackground(view: View, color: Int, shouldFullyRound: Boolean) {
        // Only the bottom corners are set. A radius of 0 leaves them square when not expanded.
        val radius = if (shouldFullyRound) {
            containerView.context.resources.getDimension(R.dimen.timelineCardCornerRadius)
        } else {
            0f
        }

        view.background = RoundedGradientFactory.createRoundedGradient(
            color = color,
            bottomLeftRadius = radius,
            bottomRightRadius = radius
        )
    }
}
