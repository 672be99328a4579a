/*
 * Sizes an empty spacer row to the model's height, which is given in dp.
 */
package app.binding2

import android.content.Context
import app.binding.SpacerBinding
import app.component.SpaceViewModel
import app.util2.dpToPx

/** Empty space row of the model's height in dp. */
class HeightBinder(val binding: SpacerBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as SpaceViewModel
        val params = binding.rootView.layoutParams
        // The dp value is converted to pixels, and any fraction is cut off by toInt.
        params.height = dpToPx(context, model.densityIndependentPixels.toFloat()).toInt()
        // Setting the layout params again makes the view lay itself out with the new height.
        binding.rootView.layoutParams = params
    }
}
