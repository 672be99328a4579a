/*
 * Price and date formatting, plus a shared density suffix that loadImageWithDensity fills in once.
 */
package app.extensions

import java.util.Locale
import org.joda.time.DateTime

object FormatHelper {
    var densitySuffix = ""

    fun formatPrice(amount: Double, currencyCode: String, locale: Locale): String =
        "%.2f".format(locale, amount) + " " + currencyCode

    fun formatDateRange(
        startDate: DateTime,
        endDate: DateTime,
        locale: Locale
    ): String {
        val startDay = startDate.dayOfMonth
        val startMonth = startDate.toString("MMM", locale)
        val endDay = endDate.dayOfMonth
        val endMonth = endDate.toString("MMM", locale)

        // Days are not zero-padded and the month is always repeated, for example "Mar 3 - Mar 9".
        return "$startMonth $startDay - $endMonth $endDay"
    }
}
