/*
 * Click handler that mirrors CurrentLocationClickLambda. It runs the presenter's current-location
 * use case with a CoordinateLookupSubscriber, but hands that subscriber a SetSecondLocation step.
 */
package app.priretro.nav

import android.view.View
import app.priretro.CoordinateLookupSubscriber
import app.priretro.PrireTroPresenter
import app.priretro.SetSecondLocation
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class CurrentLocationSelectLambda(
    val fragment: PrireTroFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        val fallbackError = fragment.getString(R.string.CurrentLocation)
        // As in the other current-location handler, the second execute argument is passed as null.
        presenter.currentLocationUseCase.execute(
            CoordinateLookupSubscriber(
                presenter,
                SetSecondLocation(presenter),
                fallbackError,
            ),
            null,
        )
    }
}
