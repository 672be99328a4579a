/*
 * Loads a trip item by id, maps it to a place details model and fills the details screen from it.
 * loadPlace picks the mapper by item type and hands the result to renderPlace. renderPlace makes
 * the view calls in order and starts up to two asynchronous requests, one for photos and one for
 * distance, whose observers call back into the view. Any failure while loading or mapping is
 * logged and leaves the screen in its loading state. stop disposes the trip item and distance use
 * cases.
 */
package app.placedetails.presentation

import app.mapper.CoordinateMapper
import app.mapping.DistanceBetweenCoordinatesUseCase
import app.model.CoordinateApplicationModel
import app.place.GetPlacePhotoUrlsUseCase
import app.place.PlaceImageUrlsUseCase
import app.trip.items.TripItem
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemPlaceModel
import app.trips.GetLastKnownTripItemUseCase
import formatting.formatAddress
import mapping.ApplicationModelMapper
import mapping.PlaceModelMapper
import place.PlaceDetailsPresentationModel
import place.PlaceEntryKind
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class PlaceDetailsPresenterImpl(
	val view: PlaceDetailsView,
	private val getLastKnownTripItemUseCase: GetLastKnownTripItemUseCase,
	private val getDistanceBetweenCoordinatesUseCase: DistanceBetweenCoordinatesUseCase,
	private val getGooglePlacePhotoUseCase: PlaceImageUrlsUseCase,
	val placePhotoUrlsUseCase: GetPlacePhotoUrlsUseCase,
	private val placePresentationMapper: PlaceModelMapper,
	private val placeOfficePresentationMapper: ApplicationModelMapper,
	val coordinateMapper: CoordinateMapper,
	val imperialUnits: Boolean) : PlaceDetailsPresenter {

  override fun renderPlace(place: PlaceDetailsPresentationModel) {
    val name = place.name
    // A null start coordinate throws here; when the call comes from loadPlace, the exception is
    // caught and logged and the loading state is shown.
    val coordinates = place.startCoordinate!!
    view.hideLoading()
    // Photo source, in order: URLs already on the model, then a lookup by non-empty externalId,
    // then a search by coordinate and name.
    if (place.photoUrls.isNotEmpty()) {
      view.showPhotos(place.photoUrls)
    } else {
      val externalId = place.externalId
      if (!externalId.isNullOrEmpty()) {
        placePhotoUrlsUseCase.execute(
            observer = PlacePhotoUrlsObserver(this),
            params = GetPlacePhotoUrlsUseCase.GetPlacePhotoUrlsParams(externalId)
        )
      } else {
	      val mappedCoordinate = coordinateMapper.toApplication(coordinates)
        getGooglePlacePhotoUseCase.execute(
            observer = GooglePlacePhotosObserver(this),
            params = PlaceImageUrlsUseCase.Params(mappedCoordinate, name)
        )
      }
    }

    view.showTitle(name)

    val address = place.address
    // Each address part may be null, and so may the whole address.
    val addressString = formatAddress(address?.street, address?.postalCode, address?.city, address?.country)
    view.showAddress(addressString)

    // Only the place coordinate is passed; PlaceDistanceObserver formats the result and shows it.
    getDistanceBetweenCoordinatesUseCase.execute(
        observer = PlaceDistanceObserver(this),
        params = DistanceBetweenCoordinatesUseCase.DistanceParams(
            CoordinateApplicationModel(coordinates.latitude, coordinates.longitude)
        )
    )

    val rating=place.rating
    // Missing ratings and ratings outside 0 to 10 inclusive are not shown; for example, 10.0 shows
    // and 10.5 does not.
    if (rating != null && rating >= 0.0 && rating <= 10.0) {
      view.showRating(rating.toString(), PlaceEntryKind.None)
    }

    // A place without a trip item id is shown as unavailable, but rendering continues.
    if (place.tripItemId == null) view.showUnavailable(place)

    val startDate = place.startDateTime
    if (startDate != null) {
      view.showOpenStatus(name, coordinates, startDate)
    }
    view.showCoordinates(coordinates)
    view.showLocation(coordinates, name, addressString)

	  // Opening times are shown only when both a start and an end time are present.
	  if (startDate != null) {
		  val endDate = place.endDateTime
		  if (endDate != null) {
			  view.showOpeningTimes(startDate, endDate)
		  }
	  }

    val phoneNumber = place.phone
    if (phoneNumber != null) view.showOpeningStatus(phoneNumber)
    if (phoneNumber != null) view.showDescription(phoneNumber)
    val website = place.website
    if (website != null) view.showPhoneNumber(website)
    val description = place.descriptionText
    if (description != null) view.showWebsite(description)
  }

  override fun showDetails(place: PlaceDetailsPresentationModel) {
    view.showPlaceDetails(place)
  }

  /**
   * Results arrive through an anonymous observer, and every failure path ends in showLoading
   * rather than an error message.
   */
  override fun loadPlace(placeId: String) {
    getLastKnownTripItemUseCase.execute(object : DisposableSingleObserver<TripItem?>() {
      override fun onSuccess(item: TripItem) {
        try {
          val place = when (item) {
            is TripItemPlaceModel -> placePresentationMapper.map(item)
            is TripItemOfficeModel -> placeOfficePresentationMapper.map(item)
            else -> throw Exception("PlaceDetailsPresenter - Item not found")
          }

          renderPlace(place)
        } catch (e: Exception) {
          Logger.error(e)
          view.showLoading()
        }
      }

      override fun onError(e: Throwable) {
        Logger.error(e)
        view.showLoading()
      }
    }, GetLastKnownTripItemUseCase.Params(placeId))
  }

  override fun start() {
  }

  override fun stop() {
    getLastKnownTripItemUseCase.dispose()
    getDistanceBetweenCoordinatesUseCase.dispose()
  }

  /**
   * Refreshing closes the screen instead of reloading it.
   */
  override fun refresh() {
    view.close()
  }
}
