/*
 * Mutable holder for the screen mode that the presenter branches on.
 */
package app.hotel.addmanual

class UiState(var mode: Mode) {
    enum class Mode {
        Normal,
        SearchHotelLocation,
        Saving
    }
}
