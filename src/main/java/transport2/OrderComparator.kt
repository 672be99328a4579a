/*
 * Sorts transport options in ascending order of their order field, and equal orders compare as
 * zero.
 */
package transport2

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import java.util.Comparator

class OrderComparator : Comparator<PublicTransportEnterpriseModel> {
    override fun compare(o1: PublicTransportEnterpriseModel, o2: PublicTransportEnterpriseModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
