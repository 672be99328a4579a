/*
 * Declares a presenter type that adds no members to BasePresenter.
 */
package app.flight.alternate

import host.BasePresenter

interface AlternateFlightsPresenter : BasePresenter
