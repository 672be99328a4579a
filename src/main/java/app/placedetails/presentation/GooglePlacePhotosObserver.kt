/*
 * Shows the place photo URLs found by the photo search in the presenter's view and resets the
 * photo state. An empty list leaves the view untouched, and errors are only logged at debug level.
 */
package app.placedetails.presentation

import app.flight.model.SearchState
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class GooglePlacePhotosObserver(private val presenter: PlaceDetailsPresenterImpl) : DisposableSingleObserver<List<String>>() {

  override fun onError(e: Throwable) {
    Logger.debug("getGooglePlacePhotoUseCase - onError() called with: e = [$e]")
  }

  override fun onSuccess(photos: List<String>) {
    if (photos.isNotEmpty()) {
      presenter.view.apply {
        showPhotos(photos)
        showPhotoState(SearchState.SearchStateNone)
      }
    }
  }
}
