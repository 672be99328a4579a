/*
 * Presenter contract for the trip detail screen; adds nothing to PresenterContract.
 */
package app.tripdetail

import app.mvp.base.PresenterContract

interface TripDetailContract : PresenterContract
