package app.usecases.flights

import app.injection2.DependencyHolder
import app.mapper2.AirportMapper
import app.mapper2.CoordinateMapper

// The two mappers the flight-legs lookup reads from its injected holder.

/** Maps the legs' airports. */
internal val DependencyHolder.airportMapper: AirportMapper get() = tracker

/** Maps the legs' airport coordinates. */
internal val DependencyHolder.coordinateMapper: CoordinateMapper get() = settings
