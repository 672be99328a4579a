/*
 * Holds the form's current mode in a mutable field, starting from the given one.
 */
package rentalcar.addmanual.presenter

class RentalCarModeHolder(mode: RentalCarMode) {
    enum class RentalCarMode {
        Normal,
        SearchPickUpLocation,
        SearchReturnLocation,
        Saving
    }

    var mode: RentalCarMode = mode
}
