/*
 * Posts an OpenRouteCard event carrying the tapped segment to the shared EventBus, where any
 * subscriber to that event can act on it.
 */
package app.priretro.nav

import app.events2.EventBus
import app.events2.TripEvent
import app.transport.PublicTransportApplicationModel as PublicTransportModel

object RouteStepClickHandler : Function1<PublicTransportModel.Segment, Unit> {
    override fun invoke(segment: PublicTransportModel.Segment) {
        EventBus.post(TripEvent.OpenRouteCard(segment))
    }
}
