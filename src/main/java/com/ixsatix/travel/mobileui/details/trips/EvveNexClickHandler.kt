/*
 * Handles a tap on a city's deeplink by posting an open-deeplink event to the event bus, then
 * tracking the tap with the city name and the activity's trip ID.
 */
package com.ixsatix.travel.mobileui.details.trips

import app.events2.EventBus
import app.events2.TripEvent
import app.timeline4.TimelineEvent
import trip.EvveNexPresentationModel

class EvveNexClickHandler(val activity: TripDetailActivity) : EvveNexAdapter.EvveNexClickListener {

    override fun onCityClick(model: EvveNexPresentationModel) {
        EventBus.post(TripEvent.OpenDeepLink(model.deeplink))
        val tripId = activity.tripId
        val cityName = model.cityName
        activity.eventTracker.track(TimelineEvent.TripDetailEvent.RiskAndSafetyLearnMoreTapped(cityName, tripId = tripId))
    }
}
