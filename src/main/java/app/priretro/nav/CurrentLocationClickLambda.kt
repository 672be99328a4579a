/*
 * Click handler that starts the presenter's current-location lookup. A CoordinateLookupSubscriber
 * built from the presenter, a SetFirstLocation step and a fallback message receives the outcome.
 * CurrentLocationSelectLambda differs only in using SetSecondLocation.
 */
package app.priretro.nav

import android.view.View
import app.priretro.CoordinateLookupSubscriber
import app.priretro.PrireTroPresenter
import app.priretro.SetFirstLocation
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class CurrentLocationClickLambda(
    val fragment: PrireTroFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        // Fragment.getString throws IllegalStateException if the fragment is not attached.
        val fallbackError = fragment.getString(R.string.CurrentLocation)
        presenter.currentLocationUseCase.execute(
            CoordinateLookupSubscriber(
                presenter,
                SetFirstLocation(presenter),
                fallbackError,
            ),
            null,
        )
    }
}
