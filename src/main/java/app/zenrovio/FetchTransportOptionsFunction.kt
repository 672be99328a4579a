/*
 * Fetches public transport routes between two named coordinates, leaves out vehicles the user
 * excludes, sorts the routes and stores them. Invoke turns the optional region preferences into
 * filters and asks the repository for routes. It then gathers every emission into one list, which
 * SortTransportRoutesFunction flattens and orders by highest average preference first. That list
 * is appended to the shared routes list, and once the stream completes the same list is saved
 * through SaveTransportOptionsAction.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Optional

/**
 * Fetch asynchronously all the public transport routes for the given parameters
 */
internal class FetchTransportOptionsFunction(
    private val owner: LatestZenroVioUseCase,
    private val fromName: String,
    private val fromCoordinate: CoordinateEnterpriseModel,
    private val toName: String,
    private val toCoordinate: CoordinateEnterpriseModel,
    private val currencyCode: String,
    private val routes: MutableList<PublicTransportEnterpriseModel>
) : (Optional<TransportRegionPreferenceEnterpriseModel>) -> Observable<List<PublicTransportEnterpriseModel>> {
    /**
     * Delegates to invoke.
     */
    fun map(transportUserPreferences: Optional<TransportRegionPreferenceEnterpriseModel>): Observable<List<PublicTransportEnterpriseModel>> = invoke(transportUserPreferences)

    override fun invoke(transportUserPreferences: Optional<TransportRegionPreferenceEnterpriseModel>): Observable<List<PublicTransportEnterpriseModel>> {
        val transportEnterpriseModel = if (transportUserPreferences.isPresent) {
            TransportOptionFiltersEnterpriseModel(transportUserPreferences.get().transportPreferences)
        } else null

        // Keeps only the vehicle keys whose exclude flag is true, and a null flag counts as false.
        // Example: keys A with true, B with null and C with false give [A]. With no preferences
        // this list is null.
        val disallowedVehicles: List<VehicleEnterpriseType>? =
            transportEnterpriseModel?.prefs
                ?.filter { it.value.exclude ?: false }
                ?.map { it.key }

        // toList waits for the repository stream to complete, so one list reaches downstream. The
        // same routes list goes to both AddAllRoutesFunction and the save action, so the saved
        // list holds the fetched routes.
        return owner.transportRepository.getLatest(
            fromName,
            fromCoordinate,
            toName,
            toCoordinate,
            currencyCode,
            disallowedVehicles
        ).toList()
            .map(Function(SortTransportRoutesFunction(owner, transportEnterpriseModel)))
            .toObservable()
            .doOnNext(Consumer(AddAllRoutesFunction(routes)))
            .doOnComplete(
                SaveTransportOptionsAction(
                    owner,
                    fromName,
                    fromCoordinate,
                    toName,
                    toCoordinate,
                    currencyCode,
                    routes
                )
            )
    }
}
