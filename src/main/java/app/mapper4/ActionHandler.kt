/*
 * Funnels action-button timeline events into one outcome: handle matches six subtypes (add,
 * departure and arrival buttons, each tapped or shown) and sends each match through dispatch,
 * which calls the injected ItemTypeMapper's unsupported with null.
 */
package app.mapper4

import app.mapping2.ItemTypeMapper
import app.timeline4.TimelineEvent
import javax.inject.Inject

class ActionHandler @Inject constructor(private val dispatcher: ItemTypeMapper) {

    fun dispatch() {
        dispatcher.unsupported(null)
    }

    fun handle(type: TimelineEvent.ActionButton) {
        when (type) {
            is TimelineEvent.ActionButton.AddButtonTapped -> dispatch()
            is TimelineEvent.ActionButton.AddButtonShown -> dispatch()
            is TimelineEvent.ActionButton.DepartureButtonTapped -> dispatch()
            is TimelineEvent.ActionButton.DepartureButtonShown -> dispatch()
            is TimelineEvent.ActionButton.ArrivalButtonTapped -> dispatch()
            is TimelineEvent.ActionButton.ArrivalButtonShown -> dispatch()
        }
    }
}
