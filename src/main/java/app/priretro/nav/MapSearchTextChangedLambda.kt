/*
 * Text-change handler that runs the presenter's location search on the current text and passes an
 * EmptyLocationsHandlerAlt.
 */
package app.priretro.nav

import android.text.Editable
import app.priretro.EmptyLocationsHandlerAlt
import app.priretro.PrireTroPresenter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class MapSearchTextChangedLambda(
    val fragment: PrireTroFragment,
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        // For a null Editable, toString gives the text "null", and that text is what gets
        // searched.
        presenter.searchLocations(editable.toString(), EmptyLocationsHandlerAlt(presenter))
    }
}
