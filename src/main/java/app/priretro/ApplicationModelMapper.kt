/*
 * Maps each kind of trip item to the CoordinatePlaceSuggestion entries shown in its details: one
 * entry for a single place, or two for start and end. The injected CoordinateMapper converts the
 * stored coordinates. The companion formatters build each subtitle from an airport or address and
 * return an empty string for null.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import app.flight.model.PlaceSuggestion.CoordinatePlaceSuggestion
import app.mapper.CoordinateMapper
import app.model.Address2
import app.model.Airport
import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemPlaceModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemType
import javax.inject.Inject

class ApplicationModelMapper @Inject constructor(
		private val coordinateMapper: CoordinateMapper) {

	// Maps a trip item to the places shown in its details
	fun toDetailSections(applicationModel: TripItem): List<PlaceSuggestion> {
		// This when is an expression, so it must cover every TripItemType. Each branch casts to
		// the model class it expects, and if the type and the class disagree the cast throws
		// ClassCastException.
		return when (applicationModel.type) {
			TripItemType.Transport -> {
				applicationModel as TripItemTrainModel
				val departureAddress: String = formatAddress(applicationModel.departureAddress)
				val departureCoordinate = coordinateMapper.toPresentation(applicationModel.startCoordinate)
				// The start place uses the station name as its title and the formatted departure
				// address as its subtitle. The end place does the same for arrival.
				val startPlace = CoordinatePlaceSuggestion(departureCoordinate, applicationModel.departureStationName, departureAddress)
				val arrivalAddress: String = formatAddress(applicationModel.arrivalAddress)
				val endPlace = CoordinatePlaceSuggestion(coordinateMapper.toPresentation(applicationModel.endCoordinate), applicationModel.arrivalStationName, arrivalAddress)
				listOf(startPlace, endPlace)
			}
			TripItemType.Flight -> {
				applicationModel as TripItemFlightModel
				val departureAirport: Airport = applicationModel.departureAirport
				// For flights the airport name is the title and the subtitle is only city and
				// region, so city Y and region Z give "Y, Z".
				val startPlace = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						departureAirport.name,
						formatCityRegion(departureAirport))
				val arrivalAirport: Airport = applicationModel.arrivalAirport
				val endPlace = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.endCoordinate),
						arrivalAirport.name,
						formatCityRegion(
								arrivalAirport))
				listOf(startPlace, endPlace)
			}
			TripItemType.Taxi -> {
				applicationModel as TripItemCarServiceModel
				// The pick-up airport name comes first. Only when it is null is the address
				// formatted, and when both are null the subtitle is empty. Both places use the
				// carrier name as their title.
				val startCoordinate = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						applicationModel.carrierName,
						applicationModel.pickUpAirportName
								?: applicationModel.pickUpAddress?.let { it -> formatAddress(it) }.orEmpty())
				val endCoordinate = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.endCoordinate),
						applicationModel.carrierName,
						applicationModel.dropOffAirportName
								?: applicationModel.dropOffAddress?.let { formatAddress(it) }.orEmpty())
				listOf(startCoordinate, endCoordinate)
			}
			TripItemType.Activity2 -> {
				applicationModel as TripItemOfficeModel
				val place = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						applicationModel.name,
						formatAddress(applicationModel.address))
				listOf(place)
			}
			TripItemType.Transfer -> {
				applicationModel as TripItemCarRentalModel
				// An airport takes priority over an address. An airport X in city Y, region Z
				// gives "X, Y, Z". Without an airport the address is formatted, and with neither
				// the text is empty.
				val dropOffText = applicationModel.dropoffAirport?.let { formatNameAndRegion(it) }
						?: applicationModel.dropoffAddress?.let { formatAddress(it) }.orEmpty()
				val pickUpText = applicationModel.pickupAirport?.let { formatNameAndRegion(it) }
						?: applicationModel.pickupAddress?.let { formatAddress(it) }.orEmpty()
				val companyName = applicationModel.vendorName
				val startCoordinate = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						companyName,
						pickUpText)
				val endCoordinate = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.endCoordinate),
						companyName,
						dropOffText)
				listOf(startCoordinate, endCoordinate)
			}
			TripItemType.Hotel -> {
				applicationModel as TripItemHotelModel
				val address2 = applicationModel.address
				val text = ApplicationModelMapper.formatAddress(address2)
				val place = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						applicationModel.name,
						text)
				listOf(place)
			}
			is TripItemType.Place -> {
				applicationModel as TripItemPlaceModel
				val placeModel = applicationModel.place
				val place = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						placeModel.placePoint.name,
						formatAddress(placeModel.address)
				)
				listOf(place)
			}
			TripItemType.Meeting -> {
				applicationModel as TripItemMeetingModel
				val place = CoordinatePlaceSuggestion(
						coordinateMapper.toPresentation(applicationModel.startCoordinate),
						applicationModel.title,
						formatAddress(applicationModel.address)
				)
				listOf(place)
			}
			// Unspecified items have no places, so the caller gets an empty list.
			TripItemType.Unspecified -> {
				emptyList<CoordinatePlaceSuggestion>()
			}
		}
	}

	companion object {
		private fun formatCityRegion(airport: Airport?): String {
			// Joins city and region with a comma. A null airport gives an empty string instead of
			// throwing.
			return if (airport != null) airport.city + ", " + airport.region else ""
		}

		/**
		 * Puts the airport name in front of formatCityRegion's result. Null gives an empty string.
		 */
		fun formatNameAndRegion(airport: Airport?): String {
			return if (airport != null) airport.name + ", " + formatCityRegion(airport) else ""
		}

		fun formatAddress(address: Address2?): String {
			// Uses only the first address line, the city and the country, so an address with those
			// parts A, B and C gives "A, B, C". Null gives an empty string.
			return if (address != null) address.addressLine1 + ", " + address.city + ", " + address.country else ""
		}
	}
}
