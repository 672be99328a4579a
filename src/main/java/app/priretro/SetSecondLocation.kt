/*
 * Stores a looked-up location as the presenter's toLocation, then shows the location form again.
 */
package app.priretro

import app.transport.ground.PrireTroLocationPresentationModel

class SetSecondLocation(
    private val presenter: PrireTroPresenter
) : (PrireTroLocationPresentationModel) -> Unit {

    override fun invoke(it: PrireTroLocationPresentationModel) {
        presenter.toLocation = it
        presenter.showLocationForm(true, true)
    }
}
