/*
 * Turns a trip card response into an enterprise model, or into null when the card cannot be shown.
 * Topics are converted one by one, so a bad topic is dropped without failing the card. A missing
 * city name or deeplink, or a topic count outside one to two, discards the whole card.
 */
package app.evvenex.mapping

import app.velretec.TripCardResponse
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import mapping2.Mapper
import color.toColorInt
import logging.Logger
import javax.inject.Inject

class EvveNexRemoteMapper @Inject constructor() : Mapper<TripCardResponse, EvveNexEnterpriseModel?> {

    override fun map(remoteModel: TripCardResponse): EvveNexEnterpriseModel? {
        return toEnterpriseModel(remoteModel)
    }

    private fun toEnterpriseModel(remoteModel: TripCardResponse): EvveNexEnterpriseModel? {
        return try {
            val tripCardTopics = remoteModel.tripCardTopics?.mapNotNull { toTripCardTopic(it) } ?: listOf()
            // The count is taken after bad topics are dropped: 3 raw topics with one invalid leave
            // 2 and pass, while 3 valid ones give null.
            if (tripCardTopics.size > 2 || tripCardTopics.isEmpty()) {
                null
            } else {
                EvveNexEnterpriseModel(
                        requireNotNull(remoteModel.cityName),
                        tripCardTopics,
                        requireNotNull(remoteModel.deeplink)
                )
            }
        } catch (e: Exception) {
            // requireNotNull failures land here and are logged, so callers only ever see null.
            Logger.error(e)
            null
        }
    }

    private fun toTripCardTopic(tripCardTopic: TripCardResponse.TripCardTopic?) = try {
        EvveNexEnterpriseModel.TripCardTopic(
                tripCardTopic?.label ?: throw IllegalArgumentException("Required value was null."),
                tripCardTopic.text ?: throw IllegalArgumentException("Required value was null."),
                tripCardTopic.color.toColorInt() ?: throw IllegalArgumentException("Required value was null.")
        )
    } catch (ignored: Exception) {
        // Each label-color pair is treated individually. If one of them does not contain the
        // right information, the rest of the labels will still be shown.
        null
    }
}
