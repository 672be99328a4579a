/*
 * View type under which AddFlightPresenter stores its fragment; a SnoozeOptionHost of
 * AddFlightContract.
 */
package addflight

import host.SnoozeOptionHost

interface AddFlightView : SnoozeOptionHost<AddFlightContract>
