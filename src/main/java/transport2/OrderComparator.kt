package transport2

import app.di.z0_2
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import java.util.Comparator

class OrderComparator : Comparator<PublicTransportEnterpriseModel> {
    /**
     * Ranking depends only on each model's order field, nothing else.
     */
    override fun compare(o1: PublicTransportEnterpriseModel, o2: PublicTransportEnterpriseModel): Int {
        return z0_2.l(o1.order, o2.order)
    }
}
