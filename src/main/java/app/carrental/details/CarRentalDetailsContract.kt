/*
 * Marker contract for the car rental details presenter, adding nothing to PresenterContract.
 */
package app.carrental.details

import app.mvp.base.PresenterContract

interface CarRentalDetailsContract : PresenterContract
