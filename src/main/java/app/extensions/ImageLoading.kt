/*
 * Loads remote images into ImageViews with Picasso, either from a URL with an optional placeholder
 * or from a URL rewritten for the screen density.
 */
package app.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso

fun ImageView.loadImage(url: String, @DrawableRes placeholder: Int?) {
    val loader = Picasso.get()
        .load(url)

    // The placeholder is set only when it is non-null.
    placeholder?.let {
        loader.placeholder(it)
    }

    loader.into(this)
}

fun ImageView.loadImageWithDensity(fileUrl: String, extension: String) {
    // The suffix is computed once and cached in FormatHelper. For example, a density of 2.625
    // gives "xhdpi".
    if (FormatHelper.densitySuffix.isEmpty()) {
        val density = context.resources.displayMetrics.density

        FormatHelper.densitySuffix = when {
            density >= 3.0 -> "xxhdpi"
            density >= 2.0 -> "xhdpi"
            density >= 1.5 -> "hdpi"
            else           -> "mdpi"
        }
    }

    // Every occurrence of extension in the URL is replaced, not just the last one.
    val imageUrl = fileUrl.replace(extension, FormatHelper.densitySuffix)

    Picasso.get()
        .load(imageUrl)
        .into(this)
}
