/*
 * Presenter contract for the car service screen, adding nothing to PresenterContract.
 */
package app.carservice.presenter

import app.mvp.base.PresenterContract

interface CarServicePresenter : PresenterContract
