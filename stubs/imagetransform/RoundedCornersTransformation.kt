/*
 * Stand-in for the Picasso transformation built from RoundedCornersBuilder (makeramen
 * RoundedImageView, not served here): draws the bitmap with rounded corners (or as an oval) and a
 * border of the builder's width and colour.
 */
package imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedCornersTransformation(private val builder: RoundedCornersBuilder) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        val path = Path()
        if (builder.oval) {
            path.addOval(rect, Path.Direction.CW)
        } else {
            val r = builder.cornerRadii
            path.addRoundRect(rect, floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]), Path.Direction.CW)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawPath(path, paint)
        if (builder.borderWidth > 0f) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = builder.borderWidth
                color = builder.borderColor.defaultColor
            }
            canvas.drawPath(path, border)
        }
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String =
        "rounded(radii=${builder.cornerRadii.joinToString()}, oval=${builder.oval}, " +
            "border=${builder.borderWidth}/${builder.borderColor.defaultColor})"
}
