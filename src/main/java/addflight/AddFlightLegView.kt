/*
 * View type under which AddFlightLegPresenter stores its fragment; a SnoozeOptionHost of
 * AddFlightLegContract.
 */
package addflight

import host.SnoozeOptionHost

interface AddFlightLegView : SnoozeOptionHost<AddFlightLegContract>
