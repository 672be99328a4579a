/*
 * Presenter contract for adding a place, with nothing beyond BasePresenter.
 */
package app.addplace.presentation

import host.BasePresenter

interface AddPlacePresenterContract : BasePresenter
