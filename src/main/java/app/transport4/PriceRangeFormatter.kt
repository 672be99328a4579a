/*
 * Formats a price for display as one amount, a min-max range, or a dash.
 */
package app.transport4

import java.text.DecimalFormat

object PriceRangeFormatter {

    fun formatPriceRange(
        price: Double?,
        minPrice: Double?,
        maxPrice: Double?,
        currency: String
    ): String {
        // A zero price with a zero bound, or a null price, yields a dash.
        return if (price == 0.0 && (minPrice == 0.0 || maxPrice == 0.0)) {
            "-"
        }
        else if (price != null) {
            val df = DecimalFormat()
            df.maximumFractionDigits = 0
            // Equal bounds, including both null, show the price alone; otherwise min 10.4 and max
            // 15.6 with "$" give "$10-$16".
            if (minPrice == maxPrice) {
                "$currency${df.format(price)}"
            } else {
                "$currency${df.format(minPrice ?: 0)}-$currency${df.format(maxPrice ?: 0)}"
            }
        }
        else {
            "-"
        }
    }
}
