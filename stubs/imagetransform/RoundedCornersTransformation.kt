/*
 * Stand-in for the Picasso transformation built from RoundedCornersBuilder (the app's shrunk copy of
 * makeramen RoundedImageView's builder): hands the drawing on to the served library's
 * RoundedDrawable, with the builder's corner radii (or oval) and border.
 */
package imagetransform

import android.graphics.Bitmap
import android.widget.ImageView
import com.makeramen.roundedimageview.RoundedDrawable
import com.squareup.picasso.Transformation

class RoundedCornersTransformation(private val builder: RoundedCornersBuilder) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val r = builder.cornerRadii
        val output = RoundedDrawable.fromBitmap(source)
            .setScaleType(ImageView.ScaleType.FIT_XY)
            .setCornerRadius(r[0], r[1], r[3], r[2])
            .setBorderWidth(builder.borderWidth)
            .setBorderColor(builder.borderColor)
            .setOval(builder.oval)
            .toBitmap()
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String =
        "rounded(radii=${builder.cornerRadii.joinToString()}, oval=${builder.oval}, " +
            "border=${builder.borderWidth}/${builder.borderColor.defaultColor})"
}
