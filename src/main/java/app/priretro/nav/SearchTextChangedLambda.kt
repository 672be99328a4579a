/*
 * Runs the presenter's location search on each text change with an EmptyLocationsHandler.
 * MapSearchTextChangedLambda differs only in using EmptyLocationsHandlerAlt.
 */
package app.priretro.nav

import android.text.Editable
import app.priretro.EmptyLocationsHandler
import app.priretro.PrireTroPresenter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class SearchTextChangedLambda(
    val fragment: PrireTroFragment,
) : (Editable?) -> Unit {
  override fun invoke(editable: Editable?) {
    val presenter = fragment.getTransportPresenter() as PrireTroPresenter
    // Each change searches the full current text, not just the added characters.
    presenter.searchLocations(editable.toString(), EmptyLocationsHandler(presenter))
  }
}
