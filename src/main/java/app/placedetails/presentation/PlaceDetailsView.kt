/*
 * Display operations driven by the place details presenter. Each call shows one part of a place,
 * and the presenter decides which calls to make from the model's nullable fields and from
 * asynchronous results.
 */
package app.placedetails.presentation

import app.flight.model.CoordinatePresentationModel
import app.flight.model.SearchState
import app.mvp.base.ProgressViewContract
import org.joda.time.DateTime
import place.PlaceDetailsPresentationModel
import place.PlaceEntryKind

interface PlaceDetailsView : ProgressViewContract<PlaceDetailsPresenter> {
  fun showPlaceDetails(place: PlaceDetailsPresentationModel)
  /**
   * The place name may be null, while the coordinates and date are required.
   */
  fun showOpenStatus(placeName: String?, placeCoordinates: CoordinatePresentationModel, dateTime: DateTime)
  fun showAddress(address: String)
  fun showRating(rating: String, placeEntryKind: PlaceEntryKind)
  fun showOpeningTimes(openTime: DateTime, closeTime: DateTime)
  fun showOpeningStatus(openingStatus: String)
  fun showPhoneNumber(phoneNumber: String)
  fun showCoordinates(coordinates: CoordinatePresentationModel)
  fun showPhotos(photoUrls: List<String>)
  fun showDescription(description: String)
  fun showTitle(title: String)
  fun showWebsite(website: String)
  fun showUnavailable(place: PlaceDetailsPresentationModel)
  /**
   * Accepts only SearchStateNone, the state set after photos are shown.
   */
  fun showPhotoState(state: SearchState.SearchStateNone)
  fun showDistance(distance: String)
  fun showLocation(coordinates: CoordinatePresentationModel, title: String, address: String)
}
