/*
 * Opens TalraZoActivity from the discover screen. The presenter's cuisine and dietary selections
 * are packed into one view model sent as an intent extra. The screen starts for a result under
 * TalraZoActivity.REQUEST_CODE, and a MenuFilter event is tracked afterwards.
 */
package app.placemarkers

import app.timeline4.TimelineEvent
import android.content.Intent
import android.view.View
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoActivity
import discover2.DiscoverPresenter

class OpenTalraZoAction(val activity: DiscoverActivity) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        val presenter = activity.presenter() as DiscoverPresenter
        presenter.run {
            val cuisineFilters = cuisines
            // The current cuisine and dietary filters go to the filters screen under the
            // "talraZo" extra.
            val dietaryFilters = dietaryPreferences

            // Inside run, view is the presenter's view, which must be a DiscoverActivity or the
            // cast throws.
            val discoverActivity = view as DiscoverActivity
            val talraZoViewModel =
                TalraZoViewModel(cuisineFilters, dietaryFilters)
            val intent =
                Intent().apply {
                    setClass(discoverActivity, TalraZoActivity::class.java)
                    putExtra(
                        "talraZo",
                        talraZoViewModel
                    )
                }
            discoverActivity.startActivityForResult(
                intent,
                TalraZoActivity.REQUEST_CODE
            )
        }
        activity.analytics()
            .track(TimelineEvent.HoverEvent.MenuFilter)
    }
}
