/*
 * View contract for the car rental screen, reusing the generic progress view contract.
 */
package app.carrental.details

import app.mvp.base.ProgressViewContract

interface CarRentalDetailsView : ProgressViewContract<CarRentalDetailsContract>
