/*
 * Zero-argument action that opens a chooser for sending email to one address, then reports a
 * mail-button tap when the selected place has a category.
 */
package discover

import android.content.Intent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import app.extensions.startActivityNewTask
import app.timeline4.TimelineEvent
import discover.model.DiscoverPlacePresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

class SendEmailAction(private val presenter: DiscoverPresenterContract, private val email: String) : Function0<Unit> {

    override fun invoke() {
        presenter as DiscoverPresenter

        val category = presenter.selectedPlace.let { if (it is DiscoverPlacePresentationModel) it.category else null }
        val view = presenter.view as DiscoverActivity

        // ACTION_SEND with EXTRA_EMAIL as a one-element array pre-fills the single recipient; no
        // subject or body is set.
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        view.startActivityNewTask(Intent.createChooser(emailIntent, view.getString(R.string.email)))

        // With a null category no event is emitted, though the chooser has already been started.
        category?.let { placeCategory ->
            val viewCategory = view.getPlaceViewCategoryMapper().toViewModel(placeCategory)
            view.getEventTracker().apply { emit(TimelineEvent.ButtonAction.MailButtonTapped(viewCategory)) }
        }
    }

}
