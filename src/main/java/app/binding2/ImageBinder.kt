/*
 * Shows one image tinted in the model's colour, in a square box of the model's size in dp. The box
 * is aligned by the model's gravity, and its accessibility settings also come from the model.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import app.binding.ImageFrameBinding
import app.component.ComponentImageViewModel
import app.util2.dpToPx

/** Image row: the drawable tinted in the model's colour, square of the model's size in dp. */
class ImageBinder(val binding: ImageFrameBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentImageViewModel
        // Converts dp to pixels, cutting off any fraction. The result is used for both sides of
        // the square.
        val size = dpToPx(context, model.imageSizeDip.toFloat()).toInt()
        with(binding.imageView) {
            setImageResource(model.image)
            imageTintList = ColorStateList.valueOf(context.getColor(model.imageColor))
            // New FrameLayout params replace the old ones on every bind, so any margins from the
            // layout are dropped.
            layoutParams = FrameLayout.LayoutParams(size, size, model.alignment)
            importantForAccessibility =
                if (model.importantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            contentDescription = model.contentDescription
        }
    }
}
