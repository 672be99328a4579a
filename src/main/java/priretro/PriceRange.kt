/*
 * Holds a price range in one currency: a required median and optional bounds, with value equality
 * written out by hand. Two ranges are equal only when all five fields match, and hashCode mixes
 * the same five fields so equal ranges hash alike.
 */
package priretro

class PriceRange(
    val currencyCode: String,
    val currencySymbol: String,
    val medianPrice: Double,
    val minPrice: Double?,
    val maxPrice: Double?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceRange) return false

        if (currencyCode != other.currencyCode) return false
        if (currencySymbol != other.currencySymbol) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches how
        // Double.hashCode below separates those values.
        if (medianPrice.compareTo(other.medianPrice) != 0) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currencyCode.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + medianPrice.hashCode()
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PriceRange(currencyCode=$currencyCode, currencySymbol=$currencySymbol, medianPrice=$medianPrice, minPrice=$minPrice, maxPrice=$maxPrice)"
    }
}
