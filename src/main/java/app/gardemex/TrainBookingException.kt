/*
 * Sealed exception hierarchy that carries a TrainFormState. There are eight subclasses, one per
 * failure kind, so a when over the subtypes is exhaustive and a catch site can read the state
 * back.
 */
package app.gardemex

import app.train.addmanual.TrainFormState

sealed class TrainBookingException(
    val state: TrainFormState
) : Exception() {
    class InvalidStateException(state: TrainFormState) : TrainBookingException(state)
    class ValidationStateException(state: TrainFormState) : TrainBookingException(state)
    class PermissionStateException(state: TrainFormState) : TrainBookingException(state)
    class NetworkStateException(state: TrainFormState) : TrainBookingException(state)
    class TimeoutStateException(state: TrainFormState) : TrainBookingException(state)
    class ServerStateException(state: TrainFormState) : TrainBookingException(state)
    class UnknownStateException(state: TrainFormState) : TrainBookingException(state)
    /**
     * This subclass alone narrows its state to SavingFormState.
     */
    class ResultStateException(state: TrainFormState.SavingFormState) :
        TrainBookingException(state)
}
