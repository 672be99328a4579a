/*
 * A form state carrying a mutable mode; its two subclasses differ only in type.
 */
package app.train.addmanual

sealed class TrainFormState(var mode: Mode) {

    enum class Mode {
        Normal, SearchDeparture, SearchArrival, Saving
    }

    class DefaultFormState(mode: Mode) : TrainFormState(mode)

    class SavingFormState(mode: Mode) : TrainFormState(mode)

}
