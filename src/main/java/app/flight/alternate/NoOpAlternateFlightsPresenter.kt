/*
 * Injectable AlternateFlightsPresenter with no members of its own and no dependencies.
 */
package app.flight.alternate

class NoOpAlternateFlightsPresenter @javax.inject.Inject constructor() : AlternateFlightsPresenter
