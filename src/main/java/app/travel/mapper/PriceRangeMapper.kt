/*
 * Turns an enterprise public-transport price range into the app model's price range by copying its
 * fields one to one.
 */
package app.travel.mapper

import app.mapper2.CoordinateMapper
import app.mapper2.VehicleTypeMapper
import app.trip.items.TripItemPublicTransportModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import javax.inject.Inject

class PriceRangeMapper @Inject constructor() {

    @Inject lateinit var coordinateMapper: CoordinateMapper
    @Inject lateinit var priceRangeProvider: VehicleTypeMapper

    /**
     * The arguments are positional: name, currency, price, minPrice, maxPrice, data. Their order
     * must match the PriceRange constructor.
     */
    fun toPriceRange(priceRange: PublicTransportEnterpriseModel.PriceRange) =
            TripItemPublicTransportModel.PriceRange(priceRange.name,
                    priceRange.currency, priceRange.price,
                    priceRange.minPrice, priceRange.maxPrice, priceRange.data)

}
