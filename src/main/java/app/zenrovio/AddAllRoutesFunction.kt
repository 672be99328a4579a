/*
 * Collects routes by appending each received list to a shared mutable list owned by the caller.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

/**
 * Store all the routes received
 */
internal class AddAllRoutesFunction(
    private val list: MutableList<PublicTransportEnterpriseModel>
) :
    (List<PublicTransportEnterpriseModel>) -> Unit {
    override fun invoke(onlyRoutes2: List<PublicTransportEnterpriseModel>) {
        // Appends without clearing, so duplicates are kept.
        list.addAll(onlyRoutes2)
    }
}
