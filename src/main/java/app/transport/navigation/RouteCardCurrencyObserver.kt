/*
 * Reacts to the user's preferences by looking up the last known suggestion and passing it to
 * RouteCardNavigationObserver, which opens the route card. The route index, timeline item id and
 * suggestion id all come from the event given at construction. The preferences decide only the
 * currency.
 */
package app.transport.navigation

import android.app.Application
import app.events2.TripEvent
import app.zenrovio.GetLastKnownPriteTroUseCase
import app.userpreferences.UserPreferencesApplicationModel
import io.reactivex.observers.DisposableSingleObserver

class RouteCardCurrencyObserver(
    private val interactor: ZenleRixPresenter,
    private val routeParams: TripEvent,
    private val application: Application
) : DisposableSingleObserver<UserPreferencesApplicationModel>() {

    /**
     * Without preferences the same card still opens, priced in USD. routeParams must be an
     * OpenZenleRixCard event, or the cast throws.
     */
    override fun onError(e: Throwable) {
        val event = routeParams as TripEvent.OpenZenleRixCard
        val index = event.index
        val timelineItemId = event.timelineItemId
        val priteTroId = event.suggestionId
        interactor.getLastKnownPriteTroUseCase
            .execute(
                RouteCardNavigationObserver(index, application, timelineItemId),
                GetLastKnownPriteTroUseCase.Params(priteTroId, "USD")
            )
    }

    override fun onSuccess(t: UserPreferencesApplicationModel) {
        val preferences = t
        val event = routeParams as TripEvent.OpenZenleRixCard
        val index = event.index
        // The preferred currency code takes the place of the USD default used in onError, so both
        // paths build the same Params and differ only in currency.
        val currencyCode = preferences.currency.currencyCode
        // A new navigation observer is made for each lookup, because a DisposableSingleObserver
        // can be subscribed only once.
        interactor.getLastKnownPriteTroUseCase
            .execute(
                RouteCardNavigationObserver(index, application, event.timelineItemId),
                GetLastKnownPriteTroUseCase.Params(event.suggestionId, currencyCode)
            )
    }
}
