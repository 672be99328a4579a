/*
 * Shows the photo URLs found for the place's external id in the presenter's view and resets the
 * photo state. An empty list changes nothing, and errors are only logged at debug level.
 */
package app.placedetails.presentation

import app.flight.model.SearchState
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class PlacePhotoUrlsObserver(private val presenter: PlaceDetailsPresenterImpl) : DisposableSingleObserver<List<String>>() {

  override fun onError(e: Throwable) {
    Logger.debug("placePhotoUrlsUseCase - onError() called with: e = [$e]")
  }

  override fun onSuccess(photoUrls: List<String>) {
    if (photoUrls.isNotEmpty()) {
      presenter.view.apply {
        showPhotos(photoUrls)
        showPhotoState(SearchState.SearchStateNone)
      }
    }
  }
}
