/*
 * Closed set of message-less singleton errors for adding a place.
 */
package addplace

sealed class AddPlaceException : Exception() {
    object EmptyFieldsException : AddPlaceException()
    object InvalidInputException : AddPlaceException()

    object EndDateBeforeStartException : AddPlaceException()
}
