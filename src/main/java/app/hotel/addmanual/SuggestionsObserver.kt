/*
 * Turns stored recent hotel searches into place-id suggestions and shows them in the fragment's
 * recent-searches list.
 */
package app.hotel.addmanual

import app.flight.model.PlaceSuggestion
import logging.Logger
import app.recentlocation.RecentLocationItem
import io.reactivex.observers.DisposableSingleObserver
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment

class SuggestionsObserver(private val presenter: AddHotelPresenterImpl) :
    DisposableSingleObserver<List<RecentLocationItem>>() {
    /**
     * A failure is logged and replaces the recent-searches display with an empty list.
     */
    override fun onError(e: Throwable) {
        Logger.logError(e.message)
        (presenter.view as AddHotelFragment).showRecentSearches(listOf())
    }

    /**
     * The suggestions keep the order in which the source returned them.
     */
    override fun onSuccess(recentLocationListenableList: List<RecentLocationItem>) {
        val suggestions = recentLocationListenableList.map {
            PlaceSuggestion.PlaceIdSuggestion(
                it.placeId,
                it.mainText,
                it.secondaryText
            )
        }
        (presenter.view as AddHotelFragment).showRecentSearches(suggestions)
    }
}
