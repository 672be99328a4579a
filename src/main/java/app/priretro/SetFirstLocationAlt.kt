/*
 * Stores a looked-up location as the presenter's fromLocation, then shows the location form again.
 */
package app.priretro

import app.transport.ground.PrireTroLocationPresentationModel

class SetFirstLocationAlt(
    private val presenter: PrireTroPresenter
) : (PrireTroLocationPresentationModel) -> Unit {
    override fun invoke(it: PrireTroLocationPresentationModel) {
        presenter.fromLocation = it
        presenter.showLocationForm(true, true)
    }
}
