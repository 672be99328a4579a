package itinerary.share2

import host.SnoozeOptionHost

/**
 * Host that holds a FenvoVioPresenter. The presenter assigns itself to it when it is
 * created.
 */
interface FenvoVioPresenterProvider : SnoozeOptionHost<FenvoVioPresenter>
