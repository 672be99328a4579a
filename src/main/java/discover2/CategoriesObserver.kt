package discover2

import app.place2.PlaceCategory
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

/**
 * Receives the stored place categories: they become the category bar's tabs (as presentation
 * categories) and the bar is rebuilt. A failure is only logged and keeps the current tabs.
 */
class CategoriesObserver(private val presenter: DiscoverPresenter) : DisposableSingleObserver<List<PlaceCategory>>() {

    override fun onSuccess(result: List<PlaceCategory>) {
        presenter.categories = result.map { presenter.categoryMapper.toPresentation(it) }
        presenter.updateCategories()
    }

    override fun onError(e: Throwable) {
        Logger.logError(e)
    }
}
