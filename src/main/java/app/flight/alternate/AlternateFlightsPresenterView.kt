/*
 * Declares a view type as a SnoozeOptionHost bound to AlternateFlightsPresenter.
 */
package app.flight.alternate

import host.SnoozeOptionHost

interface AlternateFlightsPresenterView : SnoozeOptionHost<AlternateFlightsPresenter>
