/*
 * Casts the second value of a pair to a list of enterprise trip items without checking elements.
 * instance is one shared extractor.
 */
package bravivan

import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

class TripListExtractor : (Pair<*, *>) -> List<TripItemEnterpriseModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Pair<*, *>): List<TripItemEnterpriseModel> =
        it.second as List<TripItemEnterpriseModel>

    companion object {
        val instance = TripListExtractor()
    }
}
