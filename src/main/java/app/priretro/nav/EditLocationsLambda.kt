/*
 * Switches the presenter into EditLocationsForm mode and runs the fragment's search-mode animation
 * with a ClearFocusLambda as its transition callback. It then tracks a RouteListRefreshed event.
 */
package app.priretro.nav

import app.priretro.PrireTroPresenter
import app.priretro.PrireTroScreen
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class EditLocationsLambda(
  val fragment: PrireTroFragment,
) : () -> Unit {
  override fun invoke() {
    val presenter = fragment.getTransportPresenter() as PrireTroPresenter
    presenter.mode = PrireTroScreen.EditLocationsForm
    // Throws ClassCastException if the presenter's view is not a PrireTroFragment.
    val view = presenter.view as PrireTroFragment
    view.animateSearchMode(ClearFocusLambda(view), false)
    fragment.getEventTracker().track(TimelineEvent.Reply.RouteListRefreshed)
  }
}
