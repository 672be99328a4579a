/*
 * Contract for a presenter that shares trip items chosen by their ids.
 */
package itinerary.share2

import host.BasePresenter

interface FenvoVioPresenter: BasePresenter {
    fun share(tripItemIds: ArrayList<String>)
}
