package formatting

import android.content.Context
import app.di.DimenUtils

/** Duration and currency formatting of the transport option card (delegates to [DimenUtils]). */
object FormatUtils {
    /** Minutes as "2 hrs 15 min". */
    @JvmStatic
    fun formatDuration(context: Context?, minutes: Number?): String = DimenUtils.formatDuration(context!!, minutes)

    /** Symbol of the currency code, e.g. "€" for EUR. */
    @JvmStatic
    fun getCurrencySymbol(context: Context?, currencyCode: String?): String? = DimenUtils.getCurrencySymbol(context!!, currencyCode)
}
