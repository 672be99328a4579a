/*
 * Contract for the place details presenter: load a place by id, render it, or show its details.
 */
package app.placedetails.presentation

import app.mvp.base.PresenterContract
import place.PlaceDetailsPresentationModel

interface PlaceDetailsPresenter : PresenterContract {

  fun renderPlace(place: PlaceDetailsPresentationModel)
  fun showDetails(place: PlaceDetailsPresentationModel)
  fun loadPlace(placeId: String)
}
