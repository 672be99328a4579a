package app.transport

/**
 * A null isPreferred counts as not preferred, and an empty segments list gives false.
 */
val PublicTransportApplicationModel.hasPreferredSegment: Boolean
    get() = segments.any { it.isPreferred == true }

// Minimum price of the first range ordered by minPrice; falls back to the lowest plain price
// when that range has no minPrice, and to positive infinity when there is no price range.
val PublicTransportApplicationModel.lowestPrice: Double
    get() = priceRanges.sortedBy { it.minPrice }.firstOrNull()?.minPrice ?: priceRanges.map { it.price }.minOrNull() ?: Double.POSITIVE_INFINITY
