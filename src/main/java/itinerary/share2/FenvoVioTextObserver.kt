/*
 * Receives the share URL from the share use case, hides the loading indicator and opens a system
 * share chooser with the URL as plain text.
 */
package itinerary.share2

import android.content.Intent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import io.reactivex.observers.DisposableSingleObserver

/**
 * Handles the share URL result. The presenter's view must be a FenvoVioActivity.
 */
class FenvoVioTextObserver(val presenter: FenvoVioPresenterImpl) : DisposableSingleObserver<String>() {

    override fun onSuccess(url: String) {
        (presenter.view as FenvoVioActivity).run {
            setLoadingVisible(false)
            startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, url)
                    }, getString(R.string.ShareYourItinerary))
            )
        }
    }

    /**
     * On failure the loader is only hidden, so no message is shown and nothing is shared.
     */
    override fun onError(e: Throwable) {
        (presenter.view as FenvoVioActivity).setLoadingVisible(false)
    }
}
