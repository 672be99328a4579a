/*
 * Turns a suggestion paired with its transport options into a PriteTro. It first loads the
 * suggestion's before and after trip items from TripsRepository, blocking on each lookup.
 * AddTransport suggestions that have both items go to the transport mapper with the options. Every
 * other case goes to the generic suggestion mapper. Because the class implements the function
 * type, an instance can be passed straight to a map operator.
 */
package app.zenrovio

import app.pritetro.mapping.TransportSuggestionMapper
import app.pritetro.mapping.PriteTroMapper
import app.travel.mapper.TripItemUseCaseModelMapper
import app.trip.suggestion.PriteTro
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository

class ResolveSuggestionTripItems(
    private val tripsRepository: TripsRepository,
    private val suggestionMapper: PriteTroMapper,
    private val transportMapper: TransportSuggestionMapper,
    private val tripItemMapper: TripItemUseCaseModelMapper
) : (Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>) -> PriteTro {

    /** Takes the repositories and mappers of the use case it runs for. */
    constructor(owner: GetLastKnownZenroVioUseCase) : this(owner.tripsRepository, owner.suggestionMapper, owner.transportMapper, owner.tripItemMapper)

    override fun invoke(
        input: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>
    ): PriteTro {
        // The repository is only queried for an ID that is non-null. A missing ID, or a lookup
        // that returns no item, gives whatever toUseCaseModel returns for null.
        val (suggestion, transportOptions) = input
        val beforeTripItem = suggestion.beforeTripItemId?.let {
            tripsRepository.getTripItemById(it)
                .blockingGet()
                .firstOrNull()
                .let { tripItemMapper.toUseCaseModel(it) }
        }
        val afterTripItem = suggestion.afterTripItemId?.let {
            tripsRepository.getTripItemById(it)
                .blockingGet()
                .firstOrNull()
                .let { tripItemMapper.toUseCaseModel(it) }
        }

        // Always maps the captured suggestion and ignores its parameter. The Triple is ordered
        // after item, then before item.
        fun mapGenericType(input: PriteTroEnterpriseModel): PriteTro {
            return suggestionMapper.map(Triple(suggestion, afterTripItem, beforeTripItem))
        }

        // If either trip item is missing, the suggestion falls back to the generic mapping even
        // when its type is AddTransport, so the transport options are dropped.
        if (afterTripItem == null || beforeTripItem == null) {
            return mapGenericType(suggestion)
        }

        // Example: an AddTransport suggestion with both items resolved reaches the transport
        // mapper with its options. A suggestion of any other type with both items uses the generic
        // mapping.
        return when (suggestion.type) {
            PriteTroEnterpriseType.AddTransport -> {
                // AddTransport suggestions must be PriteTroTransportOptionsEnterpriseModel,
                // or this cast throws ClassCastException.
                transportMapper.map(
                    suggestion as PriteTroTransportOptionsEnterpriseModel,
                    afterTripItem,
                    beforeTripItem,
                    transportOptions
                )
            }
            else -> mapGenericType(suggestion)
        }
    }
}
