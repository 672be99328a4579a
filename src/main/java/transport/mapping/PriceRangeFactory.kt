package transport.mapping

import priretro.PriceRange

/**
 * PriceRange under the argument names PriceSummaryFactory uses (currency = currencyCode,
 * symbol = currencySymbol, price = medianPrice), passed positionally to the constructor.
 */
internal fun PriceRange(
    currency: String,
    symbol: String,
    price: Double,
    minPrice: Double?,
    maxPrice: Double?,
): PriceRange = PriceRange(currency, symbol, price, minPrice, maxPrice)
