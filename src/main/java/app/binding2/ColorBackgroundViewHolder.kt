/*
 * Binds a divider model by casting the item to DividerViewModel, so any other type throws
 * ClassCastException. It resolves the divider and background color resources through the context,
 * and converts the dp padding to pixels before applying it to the root.
 */
package app.binding2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.FrameViewBinding
import app.component.DividerViewModel
import app.di.DimenUtils

@StabilityInferred(parameters = 0)
class ColorBackgroundViewHolder(val binding: FrameViewBinding, val context: Context) :
    BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as DividerViewModel

        val dividerColor = context.getColor(model.color)
        binding.divider.setBackgroundColor(dividerColor)

        val backgroundColor = context.getColor(model.backgroundColor)
        binding.root.setBackgroundColor(backgroundColor)

        with(model.padding) {
            binding.root.setPadding(
                DimenUtils.dpToPx(left, context), DimenUtils.dpToPx(top, context),
                DimenUtils.dpToPx(right, context), DimenUtils.dpToPx(bottom, context)
            )

        }
    }
}
