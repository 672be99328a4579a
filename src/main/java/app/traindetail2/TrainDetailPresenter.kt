/*
 * Presenter contract for the train detail screen, adding nothing to PresenterContract.
 */
package app.traindetail2

import app.mvp.base.PresenterContract

interface TrainDetailPresenter : PresenterContract
