/*
 * Saves a route list for one origin, destination and currency through the owner's transport
 * repository when run.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import io.reactivex.functions.Action

internal class SaveTransportOptionsAction(
    val owner: LatestZenroVioUseCase,
    private val fromName: String,
    private val fromCoordinate: CoordinateEnterpriseModel,
    private val toName: String,
    private val toCoordinate: CoordinateEnterpriseModel,
    private val currencyCode: String,
    private val list: List<PublicTransportEnterpriseModel>
) : Action {
    /**
     * Reads list when run rather than when constructed, so routes appended to that same list
     * before the stream completes are included.
     */
    override fun run() {
        owner.transportRepository.save(
            fromName,
            fromCoordinate,
            toName,
            toCoordinate,
            currencyCode,
            list
        )
    }
}
