/*
 * Closes the add-place screen by going through the fragment's presenter back to its view, which
 * must be an AddPlaceFragment.
 */
package addplace.nav

import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import app.addplace.presentation.AddPlacePresenter

class CloseFragmentAction(private val fragment: AddPlaceFragment) : () -> Unit {

    override fun invoke() {
        ((fragment.presenter as AddPlacePresenter).view as AddPlaceFragment).close()
    }
}
