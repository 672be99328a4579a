/*
 * Condenses a list of price ranges into one PriceRange: the first entry's currency, the mean of
 * all prices, the lowest minPrice and the highest maxPrice.
 */
package transport.mapping

import android.content.Context
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import priretro.PriceRange
import java.util.Currency
import javax.inject.Inject

class PriceSummaryFactory @Inject constructor(
  val context: Context
){
  fun createPriceSummary(prices: List<PublicTransportModel.PriceRange>): PriceRange? {
    // Returns null for an empty list, or when the first entry's currency is null or empty. The
    // currencies of later entries are not checked.
    val currency = prices.firstOrNull()?.currency.takeIf { !it.isNullOrEmpty() } ?: return null
    val average = prices.map { it.price }.average()
    val low = prices.sortedBy { it.minPrice }.firstOrNull()?.minPrice
    val high = prices.sortedBy { it.maxPrice }.lastOrNull()?.maxPrice

    // For prices 10 and 20 the summary price is 15. An unknown currency code makes
    // Currency.getInstance throw here.
    return PriceRange(
      currency = currency,
      symbol = Currency.getInstance(currency).symbol,
      price = average,
      minPrice = low,
      maxPrice = high
    )
  }
}
