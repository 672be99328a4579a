/*
 * String helpers for capitalising words, detecting deep links by a meta-data scheme, stripping
 * HTML, and converting to snake case.
 */
package app.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.text.Html
import java.util.Locale

/**
 * Splits on single spaces, so repeated spaces are kept. Only the first character of each word
 * changes.
 */
fun String.formatWords(): String = this.split(" ").joinToString(" ") {
    it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
}

fun String.isDeepLink(context: Context): Boolean {
    val appScheme: String? = context
        .packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData
        .getString("com.ixsatix.travel.appScheme")
    // && binds tighter than ||, so a "roadmapp" prefix matches even with no scheme set. Case is
    // ignored.
    return !appScheme.isNullOrEmpty() && this.startsWith(
        appScheme,
        false
    ) || this.startsWith("roadmapp", false)
}

fun String.stripHtml(): String =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()

/**
 * Only spaces become underscores: "Car Type" gives "car_type".
 */
fun String.toSnakeCase(): String = this.lowercase().replace(" ", "_")
