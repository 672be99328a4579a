/*
 * Orders transport prices by ascending minPrice using compareValues, which sorts null first.
 */
package app.transport4

import com.ixsatix.travel.data.transport.models.TransportPrice

class TransportPriceMinComparator<T : TransportPrice> : Comparator<T> {
    override fun compare(transportPrice1: T, transportPrice2: T): Int {
        return compareValues(transportPrice1.minPrice, transportPrice2.minPrice)
    }
}
