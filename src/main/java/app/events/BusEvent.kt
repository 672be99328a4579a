/*
 * Sealed set of bus events: a count of unread messages and three fixed status singletons.
 */
package app.events

internal sealed class BusEvent {
    data class UnReadMessages(val number: Int) : BusEvent()
    sealed class StatusEvent: BusEvent() {
        object FirstStatusEvent: StatusEvent()
        object SecondStatusEvent: StatusEvent()
        object ThirdStatusEvent: StatusEvent()
    }
}
