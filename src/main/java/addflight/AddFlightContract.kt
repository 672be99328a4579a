/*
 * Presenter contract that AddFlightPresenter implements; it declares nothing beyond BasePresenter.
 */
package addflight

import host.BasePresenter

interface AddFlightContract : BasePresenter
