package app.events

internal sealed class Event2 {
    data class UnReadMessages(val number: Int) : Event2()
    /**
     * Sealed, so a when over status events stays exhaustive.
     */
    sealed class StatusEvent: Event2() {
        object FirstStatusEvent: StatusEvent()
        object SecondStatusEvent: StatusEvent()
        object ThirdStatusEvent: StatusEvent()
    }
}
