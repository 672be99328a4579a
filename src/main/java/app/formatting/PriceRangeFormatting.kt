package app.formatting

import app.transport4.PriceRangeFormatter
import priretro.PriceRange

/** The route price as shown in the route rows: "€12", or "€10-€15" for a range. */
fun PriceRange.formatPrice(): String =
    PriceRangeFormatter.formatPriceRange(medianPrice, minPrice, maxPrice, currencySymbol)
