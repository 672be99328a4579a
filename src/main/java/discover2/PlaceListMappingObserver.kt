/*
 * Converts loaded place categories to presentation models, stores them on the presenter and then
 * calls updateCategories. On failure only the error message is logged.
 */
package discover2

import app.mapper.TravelModeMapper
import app.place2.PlaceCategory
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class PlaceListMappingObserver(
    private val presenter: DiscoverPresenter
) : DisposableSingleObserver<List<PlaceCategory>>() {

    override fun onError(e: Throwable) {
        Logger.logMessage(e.message)
    }

    override fun onSuccess(result: List<PlaceCategory>) {
        presenter.categories = result.map { TravelModeMapper.toPresentation(it) }
        presenter.updateCategories()
    }
}
