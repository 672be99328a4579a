/*
 * Handles taps on the cut-corner banner card. A detail tap either opens a social page in a web
 * activity or posts an event asking for the travel policy screen. A title tap stores the
 * suggestion id through the presenter's use case.
 */
package app.timeline2

import android.content.Intent
import androidx.core.content.ContextCompat
import app.cards.CuttedCornerViewHolder
import app.events2.EventBus
import app.events2.TripEvent
import app.timeline.ReloadCompletableObserver
import app.timeline.TimelinePresenter
import app.zenrovio.SaveSuggestionIdUseCase
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.web.SocialWebActivity
import timeline.ContentLink

class LegacyBannerActionHandler(private val activity: TimelineActivity) : CuttedCornerViewHolder.CardListener {

    override fun onDetailClick(action: ContentLink) {
        when (action) {
            is ContentLink.SocialLink -> {
                val intent = Intent(activity, SocialWebActivity::class.java)
                intent.putExtra("url", action.url)
                ContextCompat.startActivity(activity, intent, null)
            }
            // Any link kind other than these two is ignored.
            ContentLink.DefaultLink -> EventBus.post(TripEvent.OpenTravelPolicyUseMainMenuTransition(""))
            else -> { // nothing
            }
        }
    }

    override fun onTitleClick(id: String) {
        val presenter = activity.timelinePresenter as TimelinePresenter
        // The observer is given the same presenter, so it can act on that presenter when the save
        // completes.
        presenter.saveSuggestionIdUseCase.execute(ReloadCompletableObserver(presenter), SaveSuggestionIdUseCase.Params(id))
    }
}
