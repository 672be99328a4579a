/*
 * View contract for the car service screen, with progress handling bound to CarServicePresenter.
 */
package app.carservice.presenter

import app.mvp.base.ProgressViewContract

interface CarServiceView : ProgressViewContract<CarServicePresenter>
