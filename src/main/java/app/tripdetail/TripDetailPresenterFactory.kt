/*
 * View contract for the trip detail screen, a progress view hosting a TripDetailContract
 * presenter.
 */
package app.tripdetail

import app.mvp.base.ProgressViewContract

interface TripDetailPresenterFactory : ProgressViewContract<TripDetailContract>
