/*
 * Does the same navigation as ClearLocationsLambda, showing the presenter's filter screen, but
 * records no tracking event.
 */
package app.priretro.nav

import app.priretro.PrireTroPresenter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class ClearSelectionLambda(
    val fragment: PrireTroFragment,
) : () -> Unit {
    override fun invoke() {
        (fragment.getTransportPresenter() as PrireTroPresenter).showFilterFragment()
    }
}
