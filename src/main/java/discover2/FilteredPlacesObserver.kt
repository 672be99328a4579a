/*
 * Receives the places loaded for one Discover category and can filter them by the presenter's
 * selected cuisines and dietary preferences. It maps them to view items and stores them in the
 * presenter's results under the key. It then redraws markers and reapplies the selected marker. It
 * reports the category change, which also happens on failure.
 */
package discover2

import app.flight.model.HomeSection
import app.place2.PlaceApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class FilteredPlacesObserver(
    private val filterEnabled: Boolean,
    private val presenter: DiscoverPresenter,
    private val key: HomeSection

) : DisposableSingleObserver<List<PlaceApplicationModel>>() {

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(e, "e", "onError() called with: e = [", e, ']')
        )
        presenter.onCategoryChanged(key)
    }

    override fun onSuccess(result: List<PlaceApplicationModel>) {

        // NOTE: Filter Places
        val filteredResult = if (filterEnabled && (presenter.cuisines.isNotEmpty() || presenter.dietaryPreferences.isNotEmpty())) {
            // Filtering runs only when it is enabled and at least one cuisine or dietary
            // preference is selected. Otherwise every place passes.
            with(presenter) {

                result.filter { place ->

                    val hasCuisines = place.cuisines.mapNotNull { it.type }
                    val hasDietaryPreferences = place.dietaryPreferences.mapNotNull { it.type }

                    val cuisineMatched = when (hasCuisines.isEmpty()) {
                        true -> false
                        false -> hasCuisines.any(cuisines::contains)
                    }

                    val preferenceMatched = when {
                        cuisineMatched -> true
                        else -> when (hasDietaryPreferences.isEmpty()) {
                            true -> false
                            false -> hasDietaryPreferences.any(dietaryPreferences::contains)
                        }
                    }

                    // A place passes when any of its cuisine types is selected or, failing that,
                    // any of its dietary types is. For example, with cuisines {Thai} and
                    // preferences {Vegan}, a place with [Italian] cuisines and [Vegan] passes, and
                    // one with empty lists fails.
                    cuisineMatched || preferenceMatched
                }
            }

        } else {
            result
        }

        val viewItems = filteredResult.map(presenter.ratingsMapper::map)

        // The lock is the presenter itself, the same monitor the cache and promotion observers
        // take when they write categoryResults.
        synchronized(presenter) {
            presenter.categoryResults[key] = viewItems
        }

        // Results are stored first, so filterPlaces already includes this category when the
        // markers are redrawn.
        with(presenter) {
            (view as DiscoverActivity).updateMarkers(filterPlaces())
            selectedPlace?.let {
                (view as DiscoverActivity).updateMarker(it)
            }

            onCategoryChanged(key)
        }
    }
}
