/*
 * Passes a successful list of photo URLs to the discover screen's showPhotos, and only logs a
 * warning on failure.
 */
package discover2

import io.reactivex.observers.DisposableSingleObserver
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import logging.Logger

class PhotoUrlsObserver(private val presenter: DiscoverPresenter) : DisposableSingleObserver<List<String>>() {
    override fun onError(e: Throwable) {
        Logger.warning("retrievePhotoUrls - onError() called with: e = [$e]")
    }

    override fun onSuccess(t: List<String>) {
        presenter.view.let { it as DiscoverActivity }.showPhotos(t)
    }
}
