/*
 * Orders transport prices by their minPrice, which may be null, and leaves the handling of nulls
 * to DimenUtils.compareNullable.
 */
package app.transport.options

import com.ixsatix.travel.data.transport.models.TransportPrice
import java.util.Comparator
import app.di.DimenUtils

class PriceMinComparator : Comparator<TransportPrice> {
    override fun compare(o1: TransportPrice, o2: TransportPrice): Int =
        DimenUtils.compareNullable(o1.minPrice, o2.minPrice)
}
