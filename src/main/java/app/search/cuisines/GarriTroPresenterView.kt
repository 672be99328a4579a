package app.search.cuisines

import host.SnoozeOptionHost

/**
 * The type argument ties this view to GarriTroPresenter through SnoozeOptionHost.
 */
interface GarriTroPresenterView : SnoozeOptionHost<GarriTroPresenter>
