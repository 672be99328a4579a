/*
 * Presenter contract for the carbon footprint screen; adds no members to BasePresenter.
 */
package app.carbonfootprint

import host.BasePresenter

interface CarbonFootprintContract : BasePresenter
