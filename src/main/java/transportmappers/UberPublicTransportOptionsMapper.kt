/*
 * Turns one Uber price-estimate answer and the trip's two positions into transport options, one
 * per estimate that has a currency and at least one price bound. Each option holds a single UBER
 * segment over the same two positions, and the option and its segment share one single-entry price
 * list. Duration goes from seconds to minutes and distance from miles to kilometres.
 */
package transportmappers

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.uber.sdk.rides.client.model.PriceEstimatesResponse
import mapping2.Mapper
import javax.inject.Inject

/**
 * Maps Uber price estimates between two positions to one transport option per Uber product
 * (one UBER segment each). Estimates without a currency or price are left out.
 */
class UberPublicTransportOptionsMapper @Inject constructor() :
    Mapper<Triple<PriceEstimatesResponse, PublicTransportEnterpriseModel.Position, PublicTransportEnterpriseModel.Position>, List<PublicTransportEnterpriseModel>> {

    override fun map(
        remoteModel: Triple<PriceEstimatesResponse, PublicTransportEnterpriseModel.Position, PublicTransportEnterpriseModel.Position>
    ): List<PublicTransportEnterpriseModel> {
        val (response, from, to) = remoteModel
        // A response without a price list gives an empty list rather than failing.
        return (response.prices ?: emptyList()).mapNotNull { estimate ->
            val currency = estimate.currencyCode ?: return@mapNotNull null
            val low = estimate.lowEstimate?.toDouble()
            val high = estimate.highEstimate?.toDouble()
            // The lower bound is the shown price, and the upper bound is used when it is the only
            // one: with low null and high 14, the price is 14. With neither bound, the estimate is
            // dropped.
            val price = low ?: high ?: return@mapNotNull null
            val priceRanges = listOf(
                PublicTransportEnterpriseModel.PriceRange(
                    name = estimate.displayName,
                    currency = currency,
                    price = price,
                    minPrice = low,
                    maxPrice = high,
                    data = estimate.productId
                )
            )
            // Seconds to minutes, so 600 becomes 10. A missing value stays null on the option but
            // becomes 0 on the segment.
            val minutes = estimate.duration?.let { it / 60 }
            // Miles to kilometres, so 2 miles is 3.218688 km. A missing value stays null on the
            // option but becomes 0.0 on the segment.
            val kilometres = estimate.distance?.let { it * KM_PER_MILE }
            PublicTransportEnterpriseModel(
                name = estimate.displayName,
                from = from,
                to = to,
                priceRanges = priceRanges,
                segments = listOf(
                    PublicTransportEnterpriseModel.Segment(
                        vehicle = VehicleEnterpriseType.UBER,
                        from = from,
                        to = to,
                        durationInMinutes = minutes ?: 0,
                        distanceInKM = kilometres ?: 0.0,
                        transferDurationInMinutes = null,
                        priceRanges = priceRanges,
                        agency = "Uber",
                        polyline = null,
                        lineName = estimate.displayName,
                        frequency = null,
                        website = null,
                        isPreferred = null
                    )
                ),
                durationInMinutes = minutes,
                distanceInKM = kilometres,
                order = null
            )
        }
    }

    private companion object {
        const val KM_PER_MILE = 1.609344
    }
}
