/*
 * Sizes and loads a promotion image. With a widthPercentage, the image is scaled to that share of
 * the display width, aligned as the slice says and fitted inside. Without one, it fills the row
 * width at a fixed 200 dp height, centered and cropped. Both paths then load the URL with the size
 * parameter taken from string resources.
 */
package app.promotion.ui

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.extensions.loadImageWithDensity
import app.extensions.setGravity
import app.promotion2.PromotionSliceImageViewModel as PromotionSliceImage
import app.util2.DensityUtils
import com.emburse.allianz.travel.R

class ImageSizeViewHolder(private val context: Context,
                          containerView: View) : ContainerViewHolder(containerView) {

    override fun bind(model: Any) {
        val promotionSliceImage = model as PromotionSliceImage
        val imageView = containerView.findViewById<ImageView>(R.id.imageView)
        val sizeParameter = context.getString(R.string.defaultSizeParameter)
        val imageUrl = promotionSliceImage.imageUrl
        val percentage = promotionSliceImage.widthPercentage
        if (percentage != null) {
            val size = Point()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getSize(size)
            val width = size.x
            // 100 maps to -1, the value of MATCH_PARENT. Any other value is a share of the display
            // width in pixels; for example, 50 on a 1080 px wide display gives 540.
            val imgWidth = percentage.let { if (it == 100) -1 else (it / 100.0 * width).toInt() }
            imageView.layoutParams.width = imgWidth
            imageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            when (promotionSliceImage.alignment) {
                PromotionSliceImage.ImageAlignment.Left -> imageView.layoutParams.setGravity(Gravity.LEFT)
                PromotionSliceImage.ImageAlignment.Right -> imageView.layoutParams.setGravity(Gravity.RIGHT)
                PromotionSliceImage.ImageAlignment.Center -> imageView.layoutParams.setGravity(Gravity.CENTER)
                // A null alignment leaves the gravity as it was.
                null -> {}
            }
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The layout params are changed in place, so requestLayout is needed for the new size
            // to take effect.
            imageView.requestLayout()
            imageView.loadImageWithDensity(imageUrl, sizeParameter)
        } else {
            imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            val dpToPx = DensityUtils.dpToPx(imageView.context, 200.0f).toInt()
            imageView.layoutParams.height = dpToPx
            imageView.layoutParams.setGravity(Gravity.CENTER)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.requestLayout()
            imageView.loadImageWithDensity(imageUrl, sizeParameter)
        }
    }
}
