/*
 * Orders value-route pairs by their number, largest first.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

/**
 * Comparator that sorts descending for a numeric property pair
 */
internal class PairDescendingComparator : Comparator<Pair<Number, PublicTransportEnterpriseModel>> {
    override fun compare(
        a: Pair<Number, PublicTransportEnterpriseModel>,
        b: Pair<Number, PublicTransportEnterpriseModel>
    ): Int {
        // Example: 3.0 against 1.5 gives -1, so 3.0 sorts first. NaN compares as equal to every
        // value.
        return if (a.first.toDouble() > b.first.toDouble()) -1 else if (a.first.toDouble() < b.first.toDouble()) 1 else 0
    }

}
