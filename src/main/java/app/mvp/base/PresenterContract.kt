/*
 * Presenter contract that adds a refresh call to BasePresenter.
 */
package app.mvp.base

import host.BasePresenter

interface PresenterContract : BasePresenter {
    fun refresh()
}
