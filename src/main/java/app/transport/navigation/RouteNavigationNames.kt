package app.transport.navigation

import app.trip.suggestion.PriteTroTransportOptionsApplicationModel
import org.joda.time.DateTime

/** The subscriber's injected use cases, under the name the currency observers give them. */
typealias ZenleRixPresenter = NavigationDependencies

/** Date and time of one end of a transport suggestion (the route observers' name for it). */
internal val PriteTroTransportOptionsApplicationModel.Position.dateTime: DateTime
    get() = date
