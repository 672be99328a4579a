/*
 * Turns a list of trip items into one CarbonEmissions value with the emission records of booked
 * flights, hotels and car rentals. Each category is picked by its type tag, cast to its concrete
 * model and stripped of items with no emission, so a list can be shorter than its items.
 */
package api.mappers

import com.ixsatix.travel.enterprise.model.BookedCarRentalEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseType

class CarbonEmissionsMapper(val useCase: CarbonEmissionsUseCase) :
    Function1<List<TripItemEnterpriseModel>, CarbonEmissionsUseCase.CarbonEmissions> {

    override fun invoke(tripItems: List<TripItemEnterpriseModel>): CarbonEmissionsUseCase.CarbonEmissions {
        val emissions = tripItems.asSequence()
            .filter { tripItem -> tripItem.type == TripItemEnterpriseType.BookedFlight }
            .mapNotNull { (it as BookedFlightEnterpriseModel).flight.carbonEmission }
            .toList()

        val hotelEmissions = tripItems.asSequence()
            .filter { tripItem -> tripItem.type == TripItemEnterpriseType.BookedHotel }
            .distinctBy { it.tripItemId }
            .mapNotNull { (it as BookedHotelEnterpriseModel).hotel.carbonEmission }
            .toList()

        val carRentalEmissions = tripItems.asSequence()
            .filter { tripItem -> tripItem.type == TripItemEnterpriseType.BookedCarRental }
            .distinctBy { it.tripItemId }
            .mapNotNull { (it as BookedCarRentalEnterpriseModel).carRental.carbonEmission }
            .toList()

        return CarbonEmissionsUseCase.CarbonEmissions(emissions, hotelEmissions, carRentalEmissions)
    }
}
