/*
 * Resolves the trip items on either side of a suggestion and builds a PriteTro from the suggestion
 * and its routes.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import app.trip.items.TripItem
import app.trip.suggestion.PriteTro

class SuggestionToItemMapper(
    private val owner: GetLastKnownPriteTroUseCase
) : (Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>) -> PriteTro {
    override fun invoke(
        pair: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>
    ): PriteTro = with(owner) {
        val (suggestion, transportOptions) = pair

        // blockingGet waits on the calling thread. A null id skips the lookup and leaves the item
        // null; an empty result passes null to toUseCaseModel.
        val previousItem: TripItem? = suggestion.beforeTripItemId
            ?.let {
                tripItemMapper.toUseCaseModel(
                    tripsRepository.getTripItemById(it).blockingGet().firstOrNull()
                )
            }

        val nextItem: TripItem? = suggestion.afterTripItemId
            ?.let {
                tripItemMapper.toUseCaseModel(
                    tripsRepository.getTripItemById(it).blockingGet().firstOrNull()
                )
            }

        // The transport mapper is used only when both neighbours resolve and the type is
        // AddTransport; it takes nextItem before previousItem.
        if (previousItem != null && nextItem != null && suggestion.type == PriteTroEnterpriseType.AddTransport) {
            transportMapper.map(
                suggestion as PriteTroTransportOptionsEnterpriseModel,
                nextItem,
                previousItem,
                transportOptions
            )
        } else {
            // Every other case, including a missing neighbour, goes to suggestionMapper with the
            // items in next, previous order.
            suggestionMapper.map(Triple(suggestion, nextItem, previousItem))
        }
    }
}
