/*
 * Draws an icon row. The main icon is white on an extra-large circle in the model's colour. An
 * optional small sub icon sits beside it, and the main frame is aligned by the model's gravity.
 */
package app.binding2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.binding.FrameImagesBinding
import app.component.ComponentIconViewModel
import app.icons.IconDrawableFactory

/** Icon row: a white icon on a circle of the model's colour, with an optional smaller sub icon. */
class IconPairViewHolder(val binding: FrameImagesBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentIconViewModel
        (binding.frameOne.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = model.alignment
            binding.frameOne.layoutParams = it
        }
        binding.imageOne.setImageDrawable(
            IconDrawableFactory.createWhiteCircleIconFromResource(
                context, model.icon, model.iconColor, IconDrawableFactory.IconSize.XLARGE
            )
        )
        val subIcon = model.subIcon
        if (subIcon == null) {
            // The sub icon view is hidden or shown on every bind, so a reused row does not keep a
            // sub icon from an earlier model.
            binding.imageTwo.visibility = View.GONE
        } else {
            binding.imageTwo.visibility = View.VISIBLE
            binding.imageTwo.setImageDrawable(
                IconDrawableFactory.createWhiteCircleIconFromResource(
                    context, subIcon, model.subIconColor ?: model.iconColor, IconDrawableFactory.IconSize.SMALL
                )
            )
        }
    }
}
