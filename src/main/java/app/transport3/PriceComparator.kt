/*
 * Orders transport prices by minPrice through DimenUtils.compareNullable, which decides where
 * prices with a null minPrice end up.
 */
package app.transport3

import com.ixsatix.travel.data.transport.models.TransportPrice
import app.di.DimenUtils
import java.util.Comparator

class PriceComparator : Comparator<TransportPrice> {
    override fun compare(a: TransportPrice, b: TransportPrice): Int {
        return DimenUtils.compareNullable(a.minPrice, b.minPrice)
    }
}
