/*
 * Context helpers for the primary locale, loading and tinting drawables, choosing a supported
 * language code, and starting an activity in a new task.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.emburse.allianz.travel.R
import java.util.Locale

fun Context.getLocale(): Locale {
    // Reads the first locale of the resource configuration, which can differ from
    // Locale.getDefault().
    return resources.configuration.locales.get(0)
}

fun Context.getDrawable(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun Context.tintDrawable(@DrawableRes drawable: Int, @ColorInt color: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
        ?.apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
}

fun Context.tintDrawableWithColorRes(@DrawableRes drawable: Int, @ColorRes color: Int): Drawable? {
    return tintDrawable(drawable, getColor(color))
}

fun Context.getSupportedLanguage(): String {
    val fallback = resources.getString(R.string.localeFallbackLanguage)
    val defaultLocale = Locale.getDefault().language ?: return fallback

    // The match ignores case. For example, device language "fr" matches an entry "FR", and "fr" is
    // returned. Otherwise the fallback resource string is returned.
    return if (resources.getStringArray(R.array.localeSupportedLanguages).any {
            it.equals(defaultLocale, ignoreCase = true)
        })
        defaultLocale
    else
        fallback
}

fun Context.startActivityNewTask(intent: Intent) {
    // NEW_TASK lets startActivity run from a Context that is not an Activity. The flag is added to
    // the caller's Intent itself.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
