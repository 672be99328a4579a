/*
 * Turns the result of a place-category load into HomeSection rows and hands them to the
 * presenter's showCategories. On success it maps the loaded categories. On error it falls back to
 * the repository's stored categories, maps them the same way, and then logs the failure.
 */
package app.discover.overflow

import app.flight.model.HomeSection
import logging.Logger
import app.place2.PlaceCategory
import io.reactivex.observers.DisposableSingleObserver

    class CategoriesCallback(val presenter: DiscoverCategoryOverflowPresenter) : DisposableSingleObserver<List<PlaceCategory>>() {
        override fun onError(throwable: Throwable) {

            // on failure, show the categories held by the repository
            val listPlaceCategory = presenter.categoryRepository.repository.getAllPlaceCategoryList().map {
                // Each stored entry goes through two mappers: first to PlaceCategory here, then to
                // HomeSection below, so both paths end in the same type. An empty store shows an
                // empty list.
                presenter.categoryRepository.placeCategoryMapper.toPlaceCategory(it)
            }

            val cachedCategories = ArrayList<HomeSection>()
            for (placeCategory in listPlaceCategory){
                cachedCategories.add(presenter.categoryMapper.toPresentation(placeCategory))
            }
            presenter.showCategories(cachedCategories)
            Logger.logError(throwable.message)
        }

        override fun onSuccess(allPlaceCategories: List<PlaceCategory>) {

            val presentations = ArrayList<HomeSection>()
            for (placeCategory in allPlaceCategories) {
                presentations.add(presenter.categoryMapper.toPresentation(placeCategory))
            }
            presenter.showCategories(presentations)
        }
    }
