/*
 * Converts a suggestion paired with its transport routes into a PriteTro. It looks up the trip
 * items before and after the suggestion. A transport suggestion with both items goes to the
 * transport options mapper, and every other case goes to the general suggestion mapper.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import app.trip.suggestion.PriteTro
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

internal class SuggestionModelMapper(private val owner: GetLatestZenroVioUseCase) : (Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>) -> PriteTro {

    fun map(pair: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>): PriteTro = invoke(pair)


    /**
     * Each trip item lookup uses blockingGet, so invoke blocks the calling thread until the
     * repository answers.
     */
    override fun invoke(pair: Pair<PriteTroEnterpriseModel, List<PublicTransportEnterpriseModel>>): PriteTro {
        val (priteTroEnterprise, transportOptionEnterprise) = pair


        // Look up and map the trip items around the suggestion
        val beforeTripItem =
            priteTroEnterprise.beforeTripItemId?.let { tripItemId ->
                owner.tripItemLocationMapper.toUseCaseModel(
                    owner.tripsRepository
                        .getTripItemById(
                            tripItemId
                        )
                        .blockingGet()
                        .firstOrNull()
                )
            }

        // A null id skips the lookup and leaves the item null. An empty lookup result passes null
        // to toUseCaseModel.
        val afterTripItem =
            priteTroEnterprise.afterTripItemId?.let { tripItemId ->
                owner.tripItemLocationMapper.toUseCaseModel(
                    owner.tripsRepository
                        .getTripItemById(
                            tripItemId
                        )
                        .blockingGet()
                        .firstOrNull()
                )
            }

        // The cast below requires an AddTransport suggestion to be a
        // PriteTroTransportOptionsEnterpriseModel, and the after item is passed ahead of the
        // before item.
        return if (priteTroEnterprise.type == PriteTroEnterpriseType.AddTransport &&
            beforeTripItem != null && afterTripItem != null
        ) {
            owner.transportOptionsMapper.map(
                priteTroEnterprise as PriteTroTransportOptionsEnterpriseModel,
                afterTripItem,
                beforeTripItem,
                transportOptionEnterprise
            )
        } else {
            // The route list is not used here. The Triple holds the suggestion, then the after
            // item, then the before item.
            owner.suggestionMapper.map(
                Triple(priteTroEnterprise, afterTripItem, beforeTripItem)
            )
        }

    }
}
