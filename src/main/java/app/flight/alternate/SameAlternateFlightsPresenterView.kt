/*
 * Declares a view type as a SnoozeOptionHost bound to SameAlternateFlightsPresenter.
 */
package app.flight.alternate

import host.SnoozeOptionHost

interface SameAlternateFlightsPresenterView : SnoozeOptionHost<SameAlternateFlightsPresenter>
