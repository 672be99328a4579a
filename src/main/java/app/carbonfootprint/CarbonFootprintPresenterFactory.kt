/*
 * View contract for the carbon footprint screen, hosting a CarbonFootprintContract presenter.
 */
package app.carbonfootprint

import host.SnoozeOptionHost

interface CarbonFootprintPresenterFactory : SnoozeOptionHost<CarbonFootprintContract>
