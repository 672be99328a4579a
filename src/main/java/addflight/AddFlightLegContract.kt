/*
 * Presenter contract that AddFlightLegPresenter implements; it declares nothing beyond
 * BasePresenter.
 */
package addflight

import host.BasePresenter

interface AddFlightLegContract : BasePresenter
