package app.alvemex

import host.SnoozeOptionHost

/**
 * Presenter contract typed to PrireTroFilterView through SnoozeOptionHost.
 */
interface PrireTroFilterPresenter : SnoozeOptionHost<PrireTroFilterView>
