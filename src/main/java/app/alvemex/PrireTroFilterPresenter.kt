package app.alvemex

import host.SnoozeOptionHost

/**
 * Presenter contract typed to PrireTroFilterView through SnoozeOptionHost.
 */
interface PrireTroFilterPresenter : SnoozeOptionHost<PrireTroFilterView> {
    /** Shows the filter and sort options of the model. */
    fun showFilters(model: PrireTroFilterPresentationModel)
}
