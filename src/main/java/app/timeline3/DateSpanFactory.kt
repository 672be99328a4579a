/*
 * Builds a SpannableString of the date's GMT offset text, as produced by
 * DateFormats.formatGmtOffset. It puts one AbsoluteSizeSpan over the whole text, sized in pixels
 * by the 8f value converted through DensityUtils and truncated to Int.
 */
package app.timeline3

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.icons.DateFormats
import org.joda.time.DateTime
import app.util2.DensityUtils

object DateSpanFactory {
    fun createDateSpan(context:Context,date: DateTime) =
            SpannableString(DateFormats.formatGmtOffset(date)).also { spannableString ->
                spannableString.setSpan(
                        AbsoluteSizeSpan(DensityUtils.convertDpToPixel(context, 8f).toInt()),
                        0,
                        spannableString.length,
                        0)
            }
}
