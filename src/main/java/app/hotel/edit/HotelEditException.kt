/*
 * A sealed family with one subclass for each kind of hotel edit failure, so a when over them can
 * be exhaustive.
 */
package app.hotel.edit

sealed class HotelEditException : Exception() {
    class MissingNameException : HotelEditException()
    class InvalidAddressException : HotelEditException()
    class InvalidPhoneNumberException : HotelEditException()
    class InvalidCoordinateException : HotelEditException()
    class InvalidDatesException : HotelEditException()
}
