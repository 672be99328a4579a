package app.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemBinder
import timeline.BaseSliceViewModel
import timeline.TimelineSliceViewModel
import app.icons.RoundedGradientFactory
import com.emburse.allianz.travel.R

abstract class BaseCardViewHolder<T : TimelineSliceViewModel>(containerView: View) : RecyclerView.ViewHolder(containerView), ItemBinder<TimelineSliceViewModel> {
    /** The row's view; holders that keep their own root return it here. */
    open val containerView: View = containerView

    /*
     * The adapter binds every row with bind(TimelineSliceViewModel). Holders override the link of
     * this chain that fits them: bind(slice) -> bindModel(slice) -> bindItem(slice as T) ->
     * bindAny(slice); bindPayload(slice) rebinds a changed row the same way.
     */
    override fun bind(viewModel: TimelineSliceViewModel) = bindModel(viewModel)

    open fun bindModel(model: TimelineSliceViewModel) {
        @Suppress("UNCHECKED_CAST")
        bindItem(model as T)
    }

    open fun bindAny(item: Any) {}

    open fun bindPayload(item: TimelineSliceViewModel) = bindAny(item)

    open fun bindItem(viewModel: T) {
        // Models that are not BaseSliceViewModel keep whatever background the view already has.
        val sliceModel = viewModel as? BaseSliceViewModel ?: return bindAny(viewModel)
        applyCardBackground(containerView, containerView.context.resources.getColor(R.color.white, null), sliceModel.expanded)
        bindAny(viewModel)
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
            bottomLeft = radius,
            bottomRight = radius
        )
    }
}
